/*
 * Handles a click by its which code, and only code 1 acts: it asks to confirm deletion of the
 * media item on the preview pager's current page.
 */
package app.callbacks

import android.view.View
import app.chat.RecoveredMediaDeleteListener
import com.talredor.iquitos.mainapp.ui.warm.activities.RecoveredMediaPreviewActivity
import app.dialogs.ConfirmDialog
import mediapreview.MediaPreviewActivity

class ClickDispatcher2(@JvmField val target: Any?, @JvmField val which: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (which) {
            1 -> {
                val screen = target as MediaPreviewActivity
                val currentItem = screen.binding.pager.currentItem
                // This cast throws ClassCastException unless the screen is a
                // RecoveredMediaPreviewActivity, and a null item shows no dialog.
                val activity = screen as RecoveredMediaPreviewActivity
                val item = activity.getMediaItem(currentItem)
                if (item != null) {
                    ConfirmDialog.create(activity, RecoveredMediaDeleteListener(activity, item)).show()
                }
            }
        }
    }

}
