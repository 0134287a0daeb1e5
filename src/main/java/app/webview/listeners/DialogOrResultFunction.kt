package app.webview.listeners

import android.app.AlertDialog
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.talredor.iquitos.mainapp.R
import com.talredor.iquitos.mainapp.ui.whatsweb.WebViewActivity
import com.telriro.premiumhelper.ui.settings.secret.PhSecretSettingsActivity
import com.telriro.premiumhelper.util.b_2
import com.telriro.premiumhelper.util.c_2
import dialogs.PermissionBlockedClickListener
import app.permission.MultiplePermissionsRequester

/**
 * Mode 0 shows the permission-blocked dialog; every other mode reports a b_2 result as a toast on
 * a PhSecretSettingsActivity.
 */
class DialogOrResultFunction (
    private val activity: AppCompatActivity,private val mode: Int
) : (Any?) -> Any {
    override fun invoke(param: Any?): Any {
        return when(mode){
            0->{
                val multiplePermissionsRequester = param as MultiplePermissionsRequester
                val webViewActivity = activity as WebViewActivity
                val alertDialog = AlertDialog.Builder(activity)
                    .setTitle(webViewActivity.getString(R.string.permission_blocked_title))
                    .setMessage(webViewActivity.getString(R.string.permission_blocked_message))
                    .setCancelable(true)
                    .setPositiveButton(webViewActivity.getString(R.string.ok), PermissionBlockedClickListener())

                alertDialog.show()
                Unit
            }else->{
                        // A null result throws here instead of producing a toast.
                        val result = (param as b_2<*>?)!!
                        // Only the c_2 subtype prints its value; every other subtype takes the
                        // error path below.
                        if (result is b_2.c_2) {
                            Toast.makeText(
                                activity as PhSecretSettingsActivity,
                                "Result=${c_2.a(result)}",
                                Toast.LENGTH_SHORT
                            ).show()
                        } else {
                            // Falls back to "Error" when the result is not b_3, has no throwable,
                            // or the throwable has no message.
                            val error = ((result as? b_2.b_3)?.b)?.localizedMessage ?: "Error"
                            Toast.makeText(
                                activity as PhSecretSettingsActivity,
                                "Result=$error",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }

        }
    }

}
