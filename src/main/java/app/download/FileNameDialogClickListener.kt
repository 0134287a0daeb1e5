/*
 * Handles the dialog's positive button: a blank or whitespace-only name only shows a toast, and
 * any other text goes to the SaveFileAction together with the dialog.
 */
package app.download

import android.content.DialogInterface
import android.widget.EditText
import com.talredor.iquitos.mainapp.R
import app.common.ToastUtils

class FileNameDialogClickListener(private val input: EditText, private val callback: SaveFileAction) :
    DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface?, i: Int) {
        if (input.text.toString().isBlank()) {
            ToastUtils.showToast(R.string.filename_empty)
        } else callback.invoke(di!!, input.text.toString())
    }
}
