package app.recovered

import android.content.Context
import android.content.DialogInterface
import android.view.View
import com.talredor.iquitos.mainapp.ui.warm.fragments.RecoveredMediasFragment
import app.dialogs.ConfirmDialog

/**
 * Asks before deleting every recovered media item and its file.
 */
class DeleteAllClickListener(
    private val context: Context,
    private val fragment: RecoveredMediasFragment
) : View.OnClickListener, (DialogInterface, Int) -> Unit {

    override fun onClick(v: View) {
        ConfirmDialog.create(context, this).show()
    }

    override fun invoke(dialog: DialogInterface, which: Int) {
        fragment.mediasViewModel.deleteAllMedia()
    }
}
