/*
 * Function object used as a dialog click callback. It reports a fixed app item and selection flag
 * to the AppSelectorDialog's listener.
 */
package app.dialogs

import android.content.DialogInterface
import app.syderix.AppSelectorItem as AppItem
import com.talredor.iquitos.mainapp.ui.dialogs.AppSelectorDialog

class DialogChoiceHandler(
    val dialog: AppSelectorDialog,
    val item: AppItem,
    index: Int,
    val selected: Boolean
) : (DialogInterface, Int) -> Unit {
    /**
     * The dialog is dismissed even when no listener is set.
     */
    override fun invoke(dialogInterface: DialogInterface, i: Int) {
        dialog.listener?.onAppSelected(item, selected)
        dialogInterface.dismiss()
    }
}
