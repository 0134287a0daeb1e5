/*
 * Adapts a DialogChoiceHandler to OnClickListener, forwarding the dialog and clicked index
 * unchanged.
 */
package app.dialogs

import android.content.DialogInterface

class ChoiceClickListener(val handler: DialogChoiceHandler) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) = handler.invoke(dialog, which)
}
