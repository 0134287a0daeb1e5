/*
 * Wraps a two-argument function as OnClickListener, passing the dialog and clicked position
 * straight through.
 */
package app.dialogs

import android.content.DialogInterface

class Function2ClickListener(val callback: (DialogInterface, Int) -> Unit) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) = callback(dialog, which)
}
