package app.dialogs

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.talredor.iquitos.mainapp.R

/**
 * The "are you sure" dialog in front of a delete: yes runs the callback, cancel only closes it.
 */
object ConfirmDialog {
    fun create(context: Context, callback: (DialogInterface, Int) -> Unit): AlertDialog =
        AlertDialog.Builder(context)
            .setMessage(R.string.are_you_sure)
            .setPositiveButton(R.string.yes, Function2ClickListener(callback))
            .setNegativeButton(R.string.cancel, null)
            .create()
}
