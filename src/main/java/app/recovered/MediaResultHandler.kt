/*
 * Permission callback that hides the fragment's progress view, then launches bindUi in the
 * fragment's coroutine scope. The result object is not inspected.
 */
package app.recovered

import androidx.core.view.isGone
import com.talredor.iquitos.mainapp.ui.warm.fragments.RecoveredMediasFragment
import kotlinx.coroutines.launch
import app.permission.PermissionRequester

class MediaResultHandler(
    private val fragment: RecoveredMediasFragment
) : (PermissionRequester) -> Unit {

    override fun invoke(result: PermissionRequester) {
        fragment.binding.progress.isGone = true
        fragment.launch {
            bindUi(fragment)
        }
    }
}
