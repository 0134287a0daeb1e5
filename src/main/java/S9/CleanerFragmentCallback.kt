package S9

import app.permission.MultiplePermissionsRequester
import com.talredor.iquitos.mainapp.ui.cleaner.fragments.CleanerFragment

/**
 * Storage permission denied for good: shows the button, which then opens the app's settings.
 */
class CleanerFragmentCallback(val fragment: CleanerFragment) : (MultiplePermissionsRequester, Map<String, Boolean>, Boolean) -> Unit {
    override fun invoke(requester: MultiplePermissionsRequester, result: Map<String, Boolean>, notRequesting: Boolean) {
        fragment.setupButton()
    }
}
