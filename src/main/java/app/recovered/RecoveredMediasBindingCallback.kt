/*
 * Callback for denied permissions. When the binding exists, it shows the help action and wires it
 * to a DispatchClickListener of type 0, which re-requests permissions. It then requests
 * permissions again right away through the list controller.
 */
package app.recovered

import androidx.core.view.isVisible
import app.permission.MultiplePermissionsRequester
import com.talredor.iquitos.mainapp.ui.warm.fragments.RecoveredMediasFragment

class RecoveredMediasBindingCallback(
    private val fragment: RecoveredMediasFragment
) : (MultiplePermissionsRequester, List<String>) -> Unit {

    override fun invoke(it: MultiplePermissionsRequester, deniedPermissions: List<String>): Unit {
        fragment.binding?.apply {
            helpAction.isVisible = true
            helpAction.setOnClickListener(DispatchClickListener(fragment, 0))
            fragment.listController.requestPermissions()
        }
        return Unit
    }

}
