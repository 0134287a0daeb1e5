package app.webview.listeners

import android.app.AlertDialog
import android.content.Context
import androidx.datastore.preferences.SharedPreferencesMigration
import com.talredor.iquitos.mainapp.R
import com.talredor.iquitos.mainapp.ui.whatsweb.WebViewActivity
import dialogs.PermissionNeededClickListener
import app.permission.MultiplePermissionsRequester
import storage.PreferencesStore

/**
 * The mode decides how param and source are cast: 0 expects a requester and a WebViewActivity,
 * others a Context and a PreferencesStore.
 */
class DialogOrPrefsMigrationFunction(
    private val source: Any,private val mode: Int
) : (Any?) -> Any {
    override fun invoke(param: Any?): Any {
        return when(mode){
            0->{
                val replaceURL = param as MultiplePermissionsRequester
                val activity = source as WebViewActivity
                val alertDialog = AlertDialog.Builder(activity)
                    .setTitle(activity.getString(R.string.permission_needed))
                    .setMessage(activity.getString(R.string.permission_required_message))
                    .setCancelable(true)
                    .setPositiveButton(activity.getString(R.string.ok), PermissionNeededClickListener())

                alertDialog.show()
                // Returns Unit so both branches satisfy the Any return type.
                Unit
            }
            else->{
                val context = param as Context
                // Reads existing SharedPreferences under the store's name so DataStore takes over
                // those values.
                listOf(
                    SharedPreferencesMigration(
                        context,
                        (source as PreferencesStore).name
                    )
                )
            }
        }
    }

}
