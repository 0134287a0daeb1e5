package app.status.listeners

import android.view.View
import com.talredor.iquitos.mainapp.ui.status.fragments.StatusSaverFragment

/**
 * Kind 0 asks for the status saver's permissions again, e.g. once the user is back from the app
 * settings.
 */
class StatusSaverClickListener(private val fragment: StatusSaverFragment, private val kind: Int) :
	View.OnClickListener {
	override fun onClick(view: View) {
		when (kind) {
			0 -> fragment.statusLoader.requestPermissions()
		}
	}
}
