/*
 * Saves a recovered media item through the view model on the IO dispatcher, and shows a success
 * toast on the main thread only when saving reports true.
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

suspend fun recoveredMediaSaveCoroutine(
    activity: RecoveredMediaPreviewActivity,
    item: WAMediaItem
) {
    val viewModel = activity.viewModel
    // A false result skips the toast without any message.
    if (viewModel.viewModelScope.async(Dispatchers.IO) {
            viewModel.saveMediaAsync(item).await()
        }.await()) {
        withContext(Dispatchers.Main) {
            ToastUtils.show(R.string.storage_save_success)
        }
    }
}
