/*
 * Dialog button callback that ignores which dialog and button it receives and always launches
 * loadMediasCoroutine for the fragment in the fragment's own coroutine scope.
 */
package app.recovered

import android.content.DialogInterface
import com.talredor.iquitos.mainapp.ui.warm.fragments.RecoveredMediasFragment
import kotlinx.coroutines.launch

class ConfirmDialogCallback(
    private val fragment: RecoveredMediasFragment
) : (DialogInterface, Int) -> Unit {

    override fun invoke(dialog: DialogInterface, which: Int): Unit {
        fragment.launch { loadMediasCoroutine(fragment) }
    }
}
