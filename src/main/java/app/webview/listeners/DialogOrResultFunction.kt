/*
 * Callable object that turns an integer mode into a UI action, returning Unit in every case so it
 * fits an (Any?) -> Any slot; non-zero modes do nothing.
 */
package app.webview.listeners

import android.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.talredor.iquitos.mainapp.R
import com.talredor.iquitos.mainapp.ui.whatsweb.WebViewActivity
import dialogs.PermissionBlockedClickListener
import app.permission.MultiplePermissionsRequester

/**
 * Mode 0 shows the permission-blocked dialog.
 */
class DialogOrResultFunction (
    private val activity: AppCompatActivity,private val mode: Int
) : (Any?) -> Any {
    override fun invoke(param: Any?): Any {
        return when(mode){
            0->{
                // The activity is typed as AppCompatActivity but must be a WebViewActivity, and
                // param must be a MultiplePermissionsRequester, or these casts throw
                // ClassCastException.
                val multiplePermissionsRequester = param as MultiplePermissionsRequester
                val webViewActivity = activity as WebViewActivity
                // Cancelable, so back or an outside tap closes it; OK is handled by
                // PermissionBlockedClickListener.
                val alertDialog = AlertDialog.Builder(activity)
                    .setTitle(webViewActivity.getString(R.string.permission_blocked_title))
                    .setMessage(webViewActivity.getString(R.string.permission_blocked_message))
                    .setCancelable(true)
                    .setPositiveButton(webViewActivity.getString(R.string.ok), PermissionBlockedClickListener())

                alertDialog.show()
                Unit
            }else-> Unit

        }
    }

}
