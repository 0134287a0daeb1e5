package app.dialog

import android.content.Context
import com.talredor.iquitos.mainapp.R

/**
 * Texts of the dialog that asks the user to set up the permissions the monitoring needs.
 */
object PermissionDialogs {

    val content = Content(R.string.permission_dialog_title, R.string.permission_dialog_message)

    class Content(private val titleRes: Int, private val messageRes: Int) {
        fun title(context: Context): String = context.getString(titleRes)
        fun message(context: Context): String = context.getString(messageRes)
    }
}
