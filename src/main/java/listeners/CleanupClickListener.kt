package listeners

import android.view.View
import androidx.appcompat.app.AlertDialog
import app.cleaner2.HappyMomentDialogAction
import com.talredor.iquitos.mainapp.R
import com.talredor.iquitos.mainapp.ui.cleaner.fragments.CleanerFilesFragment

/**
 * The clean button: asks to confirm, and the confirmation deletes the selected files.
 */
class CleanupClickListener(val fragment: CleanerFilesFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        AlertDialog.Builder(fragment.requireContext())
            .setTitle(R.string.cleanup)
            .setMessage(R.string.clean_confirm_message)
            .setPositiveButton(R.string.clean_now, HappyMomentDialogAction(fragment))
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }
}
