package dialogs

import android.content.Context
import android.content.DialogInterface
import android.widget.EditText

/**
 * Apply button of the settings' hidden version dialog. The premium state cannot be overridden
 * (it comes from purchases alone), so applying only closes the dialog.
 */
class ApplyClickListener(private val input: EditText, private val context: Context) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
