/*
 * Adapts a MessageActionsCallback to OnClickListener by invoking it with the dialog and clicked
 * index on every click.
 */
package app.dialogs

import android.content.DialogInterface
import app.adapters.MessageActionsCallback

class FunctionClickListener(val callback: MessageActionsCallback) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        callback.invoke(dialog, which)
    }
}
