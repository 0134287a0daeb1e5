/*
 * Deletes a recovered media item through the view model on the IO dispatcher, then shows a success
 * toast on the main thread.
 */
package app.chat

import androidx.lifecycle.viewModelScope
import app.common.ToastUtils
import com.talredor.iquitos.mainapp.R
import com.talredor.iquitos.mainapp.ui.warm.activities.RecoveredMediaPreviewActivity
import com.talredor.iquitos.warm.data.db.entities.WAMediaItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

suspend fun recoveredMediaDeleteCoroutine(
    activity: RecoveredMediaPreviewActivity,
    item: WAMediaItem
) {
    val viewModel = activity.viewModel
    // Launched in viewModelScope, so cancelling the caller stops only the wait, not the deletion.
    val job = viewModel.viewModelScope.async(Dispatchers.IO) {
        viewModel.deleteMediaAsync(item).join()
    }
    job.await()
    withContext(Dispatchers.Main) {
        ToastUtils.show(R.string.media_delete_success)
    }
}
