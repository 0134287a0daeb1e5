/*
 * Dialog callback that returns at once when no chats are selected. Otherwise it launches
 * deleteSelectedChats in the fragment's coroutine scope, passing the possibly null action mode.
 * The button index is ignored.
 */
package app.recovered

import android.content.DialogInterface
import android.view.ActionMode
import com.talredor.iquitos.mainapp.ui.warm.fragments.RecoveredChatsFragment
import com.talredor.iquitos.mainapp.ui.warm.fragments.deleteSelectedChats
import kotlinx.coroutines.launch

class ConfirmDeleteChatsListener(
    private val fragment: RecoveredChatsFragment,
    private val actionMode: ActionMode?
) : (DialogInterface, Int) -> Unit {

    override fun invoke(dialog: DialogInterface, which: Int) {
        if (fragment.selectedChats.isEmpty()) return
        fragment.launch {
            deleteSelectedChats(fragment, actionMode)
        }
    }
}
