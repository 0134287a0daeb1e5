package H

import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import app.permission.MultiplePermissionsRequester
import app.recovered.DispatchClickListener
import com.talredor.iquitos.mainapp.ui.warm.fragments.RecoveredMediasFragment

/**
 * Permission-result callback of a fragment, chosen by kind. Kind 2 is the recovered-media screen:
 * after a refusal that can still be explained, its help action asks again when tapped.
 */
class FragmentCallback(
    private val fragment: Fragment,
    private val kind: Int
) : (MultiplePermissionsRequester, Map<String, Boolean>) -> Unit {

    override fun invoke(requester: MultiplePermissionsRequester, results: Map<String, Boolean>) {
        when (kind) {
            2 -> (fragment as RecoveredMediasFragment).binding.apply {
                helpAction.isVisible = true
                helpAction.setOnClickListener(DispatchClickListener(fragment, 0))
            }
        }
    }
}
