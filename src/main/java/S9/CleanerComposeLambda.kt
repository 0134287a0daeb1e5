package S9

import app.permission.MultiplePermissionsRequester
import com.talredor.iquitos.mainapp.ui.cleaner.fragments.CleanerFragment

/**
 * Storage permission denied: shows the button that asks again.
 */
class CleanerComposeLambda(val fragment: CleanerFragment, val type: Int) : (MultiplePermissionsRequester, Map<String, Boolean>) -> Unit {
    override fun invoke(requester: MultiplePermissionsRequester, result: Map<String, Boolean>) {
        fragment.setupButton()
    }
}
