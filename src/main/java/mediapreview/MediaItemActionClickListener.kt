/*
 * Saves the media item on the pager's current page when clicked, through the host cast to
 * RecoveredMediaPreviewActivity and a coroutine it launches.
 */
package mediapreview

import android.view.View
import com.talredor.iquitos.mainapp.ui.warm.activities.RecoveredMediaPreviewActivity
import kotlinx.coroutines.launch

class MediaItemActionClickListener(
    val activity: MediaPreviewActivity
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val position = activity.binding.pager.currentItem

        val activityLocal = activity as RecoveredMediaPreviewActivity
        // No item at that position ends the click without saving.
        val mediaItem = activityLocal.getMediaItem(position) ?: return

        activityLocal.launch {
            activityLocal.saveMediaItem(mediaItem)
        }
    }
}
