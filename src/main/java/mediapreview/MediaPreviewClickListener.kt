/*
 * Click handler whose integer mode picks the action; any mode other than 0 does nothing.
 */
package mediapreview

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.talredor.iquitos.mainapp.ui.warm.activities.RecoveredMediaPreviewActivity
import common.FileIntentHelper

class MediaPreviewClickListener(val activity: AppCompatActivity, val capacity: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Capacity selects the behaviour: 0 shares the current page's file.
        when (capacity) {
            0 -> {
                // Mode 0 needs the host to be a RecoveredMediaPreviewActivity, since both casts
                // throw otherwise; no item at the current page ends the click without sharing.
                val previewActivity = activity as MediaPreviewActivity
                val currentPosition = previewActivity.binding.pager.currentItem
                val activityLocal = previewActivity as RecoveredMediaPreviewActivity
                val currentFile = activityLocal.getMediaItem(currentPosition) ?: return
                FileIntentHelper.shareUri(activityLocal, FileIntentHelper.getUriForFile(activityLocal, currentFile.file))
            }
        }
    }
}
