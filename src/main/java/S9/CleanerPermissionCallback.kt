package S9

import app.permission.MultiplePermissionsRequester
import com.talredor.iquitos.mainapp.ui.cleaner.fragments.CleanerFragment

/**
 * A rationale is due: shows the button that asks again.
 */
class CleanerPermissionCallback(val fragment: CleanerFragment) : (MultiplePermissionsRequester, List<String>) -> Unit {
    override fun invoke(requester: MultiplePermissionsRequester, permissions: List<String>) {
        fragment.setupButton()
    }
}
