package app.ui

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.annotation.StringRes

/**
 * A small AlertDialog builder whose positive button is the platform's "OK" and whose negative
 * button cancels. It is shown on the main thread, also when built on a JavaScript bridge thread.
 */
class DialogBuilder(private val context: Context) {
    private var title: String? = null
    private var message: Int = 0
    private var view: View? = null
    private var positiveListener: DialogInterface.OnClickListener? = null

    fun setTitle(title: String): DialogBuilder = apply { this.title = title }

    fun setMessage(@StringRes message: Int): DialogBuilder = apply { this.message = message }

    fun setView(view: View): DialogBuilder = apply { this.view = view }

    fun setPositiveButton(listener: DialogInterface.OnClickListener): DialogBuilder =
        apply { positiveListener = listener }

    fun show() {
        Handler(Looper.getMainLooper()).post {
            AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setView(view)
                .setPositiveButton(android.R.string.ok, positiveListener)
                .setNegativeButton(android.R.string.cancel, null)
                .show()
        }
    }
}
