package app.cleaner.list

import android.view.View
import app.support.DeviceUtils

/**
 * Opens the tapped picture or video in a viewer app.
 */
class MediaClickListener(val adapter: CleanerFilesAdapter, val fileUri: String) : View.OnClickListener {
    override fun onClick(v: View) {
        DeviceUtils.openFile(adapter.context, fileUri)
    }
}
