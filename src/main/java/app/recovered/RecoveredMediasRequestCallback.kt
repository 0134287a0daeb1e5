/*
 * Permission-result callback that ignores the requester, the results map and allGranted. Whenever
 * the binding exists, it shows the help action and routes its clicks to
 * RecoveredMediasHelpClickListener, even if every permission was granted.
 */
package app.recovered

import androidx.core.view.isVisible
import app.permission.MultiplePermissionsRequester
import com.talredor.iquitos.mainapp.ui.warm.fragments.RecoveredMediasFragment

class RecoveredMediasRequestCallback(
    private val fragment: RecoveredMediasFragment
) : (MultiplePermissionsRequester, Map<String, Boolean>, Boolean) -> Unit {

    override fun invoke(
        requester: MultiplePermissionsRequester, deniedPermissions: Map<String, Boolean>,
        allGranted: Boolean
    ): Unit {
        fragment.binding?.apply {
            helpAction.isVisible = true
            helpAction.setOnClickListener(RecoveredMediasHelpClickListener(fragment))
        }
        return Unit
    }
}
