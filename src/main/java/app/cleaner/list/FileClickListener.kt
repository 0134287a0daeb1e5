package app.cleaner.list

import android.view.View
import app.cleaner.CleanerFileDetail
import app.support.DeviceUtils

/**
 * Opens the tapped file in a viewer app, through its document URI when it has one.
 */
class FileClickListener(val adapter: CleanerFilesAdapter, val fileDetail: CleanerFileDetail) : View.OnClickListener {
    override fun onClick(v: View) {
        DeviceUtils.openFile(
            adapter.context,
            if (fileDetail.documentUri.length > 0) fileDetail.documentUri else fileDetail.filePath
        )
    }
}
