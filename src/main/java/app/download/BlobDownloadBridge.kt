/*
 * Decodes base64 blob data passed in from a WebView's JavaScript and asks the user what name to
 * save it under. getBase64FromBlobData strips the data-URL prefix for the given MIME type, decodes
 * the rest, and shows the dialog from buildFileNameDialog. The dialog's positive button goes
 * through FileNameDialogClickListener, which passes the entered name to SaveFileAction for
 * writing.
 */
package app.download

import android.content.Context
import android.util.Base64
import android.webkit.JavascriptInterface
import android.widget.EditText
import app.ui.DialogBuilder
import com.talredor.iquitos.mainapp.R
import app.util.CrashReporter
import app.util.ErrorReporter
import app.common.ToastUtils
import java.io.IOException
import java.util.regex.Pattern

class BlobDownloadBridge(val context: Context) {

    fun buildFileNameDialog(defaultFileName: String, callback: SaveFileAction): DialogBuilder {
        val input = EditText(context)
        input.hint = input.context.getString(R.string.filename_hint)
        input.setText(defaultFileName)
        val dp = input.resources.displayMetrics.density
        // Converts 20dp to pixels, with +0.5 rounding to the nearest pixel; at density 1.5 this
        // gives 30.5, which truncates to 30.
        val padding = (20.0 * dp + 0.5f).toInt()
        input.setPadding(padding, padding, padding, padding)
        return DialogBuilder(context)
            .setTitle(context.getString(R.string.filename_title))
            .setMessage(R.string.filename_message)
            .setView(input)
            .setPositiveButton(FileNameDialogClickListener(input, callback))
    }

    /**
     * Decodes a base64 data URL and asks for a file name to save it under.
     * Failures are reported instead of being thrown.
     *
     * @param data a base64 data URL; the "data:<mimetype>;base64," prefix is stripped before decoding.
     */
    @JavascriptInterface
    @Throws(IOException::class)
    fun getBase64FromBlobData(data: String?, mimetype: String, defaultFileName: String) {
        try {
            // Pattern.quote makes characters such as '+' in "image/svg+xml" match literally; if
            // the prefix does not match, nothing is removed and the whole string goes to the
            // decoder.
            val base64 = data?.replaceFirst(Pattern.compile("^data:${Pattern.quote(mimetype)};base64,").toRegex(), "")
            // Flag 0 is Base64.DEFAULT.
            val bytes = Base64.decode(base64, 0)

            // The raw data URL is passed along only so that SaveFileAction can quote its start in
            // crash reports.
            buildFileNameDialog(defaultFileName, SaveFileAction(this, defaultFileName, bytes, mimetype, data)).show()
        } catch (e: Exception) {
            ToastUtils.showToast(R.string.download_failed)
            CrashReporter.get().report(
                Exception(
                    "Exception maybe caused due to unknown mime type $mimetype, first 200 bytes are: ${data?.take(200)}", e
                )
            )
            ErrorReporter.log(e.stackTrace.toString())
        }
    }
}
