/*
 * On click, builds an intent with AccessGuide, marks the fragment as awaiting folder access and
 * launches the intent through the fragment's permissionLauncher.
 */
package app.status.listeners

import android.view.View
import app.guide.AccessGuide
import com.talredor.iquitos.mainapp.ui.status.fragments.StatusSaverFragment

class LaunchIntentClickListener(private val fragment: StatusSaverFragment) : View.OnClickListener {
      override fun onClick(p0: View?) {
	    val fragment = fragment

	    val intent = AccessGuide.createIntent(fragment.requireContext())

	    // The flag is raised before launch, so it is already set when the launcher's result comes
	    // back.
	    fragment.awaitingFolderAccess = true
	    fragment.permissionLauncher.launch(intent)
      }
}
