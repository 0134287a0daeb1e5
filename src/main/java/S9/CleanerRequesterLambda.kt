package S9

import app.cleaner2.bindUiCoroutine
import app.permission.MultiplePermissionsRequester
import com.talredor.iquitos.mainapp.ui.cleaner.fragments.CleanerFragment
import kotlinx.coroutines.launch

/**
 * Storage permission granted: loads the media categories into the fragment.
 */
class CleanerRequesterLambda(val fragment: CleanerFragment, val type: Int) : (MultiplePermissionsRequester) -> Unit {
    override fun invoke(requester: MultiplePermissionsRequester) {
        fragment.launch { bindUiCoroutine(fragment) }
    }
}
