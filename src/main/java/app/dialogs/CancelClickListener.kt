package app.dialogs

import android.content.DialogInterface

/**
 * Negative button of the confirm dialogs: closes the dialog and does nothing else.
 */
class CancelClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) = dialog.dismiss()
}
