/*
 * Permission-result callback that ignores the requester, map and grant flag. It always shows the
 * fragment's button and wires it to ShowHelpClickListener.
 */
package app.status.listeners

import android.view.View
import app.permission.MultiplePermissionsRequester
import com.talredor.iquitos.mainapp.ui.status.fragments.StatusSaverFragment

class PermissionsResultLambda(private val fragment: StatusSaverFragment) :
	Function3<MultiplePermissionsRequester, Map<*, *>, Boolean, Unit> {
	override fun invoke(
		requester: MultiplePermissionsRequester,
		permissions: Map<*, *>,
		isGranted: Boolean
	) {
		val fr = fragment
		// With a null button, both steps are skipped.
		fr.button?.visibility = View.VISIBLE
		fr.button?.setOnClickListener( ShowHelpClickListener(fragment))
	}
}
