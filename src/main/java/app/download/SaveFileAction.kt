/*
 * Writes decoded bytes into the public Downloads folder under the user's chosen name and registers
 * the file with the system DownloadManager as a completed download. It runs when the file name
 * dialog is confirmed, and it takes its Context from the bridge that created it. A name that
 * resolves outside Downloads is refused. Any exception turns into a toast plus a crash report
 * quoting the start of the data URL.
 */
package app.download

import android.app.DownloadManager
import android.content.Context
import android.content.DialogInterface
import android.os.Environment
import com.talredor.iquitos.mainapp.R
import app.util.CrashReporter
import app.util.ErrorReporter
import app.common.ToastUtils
import java.io.File
import java.io.FileOutputStream

class SaveFileAction(private val bridge: BlobDownloadBridge, private val defaultFileName: String, private val data: ByteArray, private val mimeType: String, private val dataUrl: String?) : (DialogInterface, String) -> Unit {
    override fun invoke(dialog: DialogInterface, fileName: String) {
        try {
            val folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
            // Example: entering "report" with the default "file.pdf" gives "report.pdf", while
            // "report.txt" or "file.pdf" stay as entered.
            val uniqueFileName = fileName
            // Keep the default name's extension when the entered name has none.
            val completeFileName = if (uniqueFileName != defaultFileName && uniqueFileName.substringAfterLast('.', "").isNullOrBlank() && !defaultFileName.substringAfterLast('.', "").isBlank()) {
                "$uniqueFileName.${defaultFileName.substringAfterLast('.', "")}"
            } else  uniqueFileName

            // Canonical paths resolve "..", so a name like "../x" points outside Downloads and is
            // rejected here.
            if (!isInsideFolder(folder, File(folder, completeFileName))) {
                ToastUtils.showToast(R.string.download_failed)
                return
            }

            // The folder is created before the stream opens, and append=false overwrites any
            // existing file with the same name.
            File(folder, completeFileName).also { folder.mkdirs() }.let { file ->
                FileOutputStream(file, false).let { os ->
                    os.write(data)
                    os.flush()
                    os.close()
                }

                (bridge.context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager).addCompletedDownload(
                    file.name, bridge.context.getString(
                        R.string.download_manager_entry_description, bridge.context.getString(R.string.app_name)
                    ), true, mimeType, file.path, file.length(), true
                )
                ToastUtils.showToast(R.string.download_complete)
            }
        } catch (e: Exception) {
            ToastUtils.showToast(R.string.download_failed)
            CrashReporter.get().report(
                Exception(
                    "Exception maybe caused due to unknown mime type $mimeType, first 200 bytes are: ${dataUrl?.take(200)}", e
                )
            )
            ErrorReporter.log(e.stackTrace.toString())
        }
    }

    private fun isInsideFolder(folder: File, file: File): Boolean {
        // The trailing separator stops a sibling such as "Downloads2" from matching. It also
        // rejects the folder itself, because that path lacks the separator.
        val base = folder.canonicalPath.trimEnd(File.separatorChar) + File.separator
        return file.canonicalPath.startsWith(base)
    }

}
