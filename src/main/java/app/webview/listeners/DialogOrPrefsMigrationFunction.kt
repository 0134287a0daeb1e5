/*
 * Function object whose integer mode picks an action when invoked; only mode 0 does anything, and
 * every mode returns Unit.
 */
package app.webview.listeners

import android.app.AlertDialog
import com.talredor.iquitos.mainapp.R
import com.talredor.iquitos.mainapp.ui.whatsweb.WebViewActivity
import dialog.ButtonClickListener
import app.permission.MultiplePermissionsRequester

/**
 * Mode 0 expects a requester and a WebViewActivity and shows the permission-needed dialog.
 */
class DialogOrPrefsMigrationFunction(
    private val source: Any,private val mode: Int
) : (Any?) -> Any {
    override fun invoke(param: Any?): Any {
        return when(mode){
            0->{
                // Both casts throw ClassCastException when the objects have other types, before
                // any dialog is built.
                val replaceURL = param as MultiplePermissionsRequester
                val activity = source as WebViewActivity
                // The dialog can be dismissed by back or an outside tap, and its single OK button
                // is handled by ButtonClickListener; Builder.show() creates and displays it in one
                // step.
                val alertDialog = AlertDialog.Builder(activity)
                    .setTitle(activity.getString(R.string.permission_needed))
                    .setMessage(activity.getString(R.string.permission_required_message))
                    .setCancelable(true)
                    .setPositiveButton(activity.getString(R.string.ok), ButtonClickListener())

                alertDialog.show()
                Unit
            }
            else-> Unit
        }
    }

}
