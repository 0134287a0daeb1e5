package mediapreview

import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.talredor.iquitos.mainapp.ui.warm.activities.RecoveredMediaPreviewActivity
import com.telriro.premiumhelper.e_2
import com.telriro.premiumhelper.ui.settings.secret.PhSecretSettingsActivity
import common.FileIntentHelper
import config.ConfigSource

class MediaPreviewClickListener(val activity: AppCompatActivity, val capacity: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Capacity selects the behaviour: 0 shares the current page's file, any other value forces
        // the config source.
        when (capacity) {
            0 -> {
                val previewActivity = activity as MediaPreviewActivity
                val currentPosition = previewActivity.binding.pager.currentItem
                val activityLocal = previewActivity as RecoveredMediaPreviewActivity
                // Returns quietly when no media item exists at the pager's current position, so
                // nothing is shared.
                val currentFile = activityLocal.getMediaItem(currentPosition) ?: return
                FileIntentHelper.shareFile(activityLocal, FileIntentHelper.getFileUri(activityLocal, currentFile.file))
            }
            else -> {
                val premiumHelper = e_2.a_2.a()
                val source = ConfigSource.Firebase
                val config = premiumHelper.i
                // The forced source is set in memory and also saved under "forcedConfigSource" so
                // it persists.
                config.forcedConfigSource = source
                config.preferences.saveString("forcedConfigSource", source.key)
                // The cast assumes the listener was built with the settings activity whenever
                // capacity is not 0.
                Toast.makeText(
                    activity as PhSecretSettingsActivity,
                    "Forcing Firebase config source as default.",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }
}
