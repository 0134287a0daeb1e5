package app.dialogs

import android.app.Dialog
import android.view.View

/**
 * Closes the dialog, then runs the action it was guarding.
 */
class DialogConfirmListener(private val dialog: Dialog, private val action: () -> Any) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
        action()
    }
}
