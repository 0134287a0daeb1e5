/*
 * Deletes the fragment's selected chats by running DeleteChatsContinuation on the view model's
 * scope on the IO dispatcher, waiting for it, then showing a toast on the main thread and ending
 * the action mode.
 */
package com.talredor.iquitos.mainapp.ui.warm.fragments

import android.view.ActionMode
import androidx.lifecycle.viewModelScope
import app.common.ToastUtils
import app.warm.viewmodels.DeleteChatsContinuation
import com.talredor.iquitos.mainapp.R
import com.talredor.iquitos.warm.data.models.WAChat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun deleteSelectedChats(frag : RecoveredChatsFragment,mode: ActionMode?) {

    val viewModel = frag.messagesViewModel
    // Copied so later changes to the selection cannot alter the list being deleted.
    val chats : List <WAChat>  = frag.selectedChats.toList()

    val deleteJob = viewModel.viewModelScope.launch(Dispatchers.IO) {
        DeleteChatsContinuation(viewModel, chats).invoke()
    }

    // Suspends until deletion finishes, so the toast never precedes it.
    deleteJob.join()

    withContext(Dispatchers.Main) {
        ToastUtils.show(R.string.chats_deleted)
    }
    mode?.finish()
}
