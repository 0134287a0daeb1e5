/*
 * Click listener that picks its action from action_type. 0 re-requests permissions through the
 * fragment's list controller, and any other value calls toggleWindow on the activity's
 * snapsNFilterer.
 */
package app.recovered

import android.view.View
import com.talredor.iquitos.mainapp.ui.warm.fragments.RecoveredMediasFragment
import com.talredor.iquitos.mainapp.ui.whatsweb.WhatsWebMainActivity

class DispatchClickListener(fragment: Any, action_type: Int) : View.OnClickListener {

    val fragmentReference: Any = fragment
    val action_type = action_type

    override fun onClick(v: View) {
        // The caller must pair action_type with the matching holder type, or the unchecked cast
        // throws ClassCastException on click.
        when (action_type) {
            0 -> {
                val fragment = fragmentReference as RecoveredMediasFragment
                fragment.listController.requestPermissions()
            }
            else ->{
                val activity = fragmentReference as WhatsWebMainActivity
                activity.binding.snapsNFilterer.toggleWindow()
            }

        }

    }
}
