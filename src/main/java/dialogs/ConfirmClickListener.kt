package dialogs

import android.content.Context
import android.content.DialogInterface

/**
 * Cancel button of the settings' hidden version dialog (mode 0): closes it.
 */
class ConfirmClickListener(private val context: Context, private val mode: Int) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
