package app.dialog

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import com.talredor.iquitos.mainapp.ui.whatsweb.PermissionActivity

/**
 * OK of the permission dialog: opens the permission screen.
 */
class DialogButtonListener(private val context: Context, private val content: PermissionDialogs.Content) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        context.startActivity(Intent(context, PermissionActivity::class.java))
    }
}
