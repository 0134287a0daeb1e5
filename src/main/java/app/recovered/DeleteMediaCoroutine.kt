package app.recovered

import com.talredor.iquitos.mainapp.R
import com.talredor.iquitos.mainapp.ui.warm.fragments.RecoveredMediasFragment
import com.talredor.iquitos.warm.data.db.entities.WAMediaItem
import app.common.ToastUtils

/**
 * Deletes the media item (its row, then its file) and tells the user once it is gone.
 */
suspend fun deleteMediaCoroutine(fragment: RecoveredMediasFragment, media: WAMediaItem) {
    fragment.mediasViewModel.deleteMediaAsync(media).join()
    ToastUtils.show(R.string.media_delete_success)
}
