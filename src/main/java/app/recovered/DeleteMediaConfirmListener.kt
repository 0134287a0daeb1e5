/*
 * Dialog callback that launches deleteMediaCoroutine in the fragment's coroutine scope for the one
 * media item it was built with. The dialog and the button index are ignored.
 */
package app.recovered

import android.content.DialogInterface
import com.talredor.iquitos.mainapp.ui.warm.fragments.RecoveredMediasFragment
import com.talredor.iquitos.warm.data.db.entities.WAMediaItem
import kotlinx.coroutines.launch

class DeleteMediaConfirmListener(
    private val fragment: RecoveredMediasFragment,
    private val media: WAMediaItem
) : (DialogInterface, Int) -> Unit {

    override fun invoke(dialog: DialogInterface, which: Int) {
        fragment.launch {
            deleteMediaCoroutine(fragment, media)
        }
    }
}
