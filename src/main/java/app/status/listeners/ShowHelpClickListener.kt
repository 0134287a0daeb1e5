/*
 * On click, starts the intent from PermissionHelper.appDetailsIntent and shows a toast. It then
 * swaps the clicked view's listener to StatusSaverClickListener kind 0, so the next tap takes that
 * path.
 */
package app.status.listeners

import android.view.View
import com.talredor.iquitos.mainapp.R
import com.talredor.iquitos.mainapp.ui.status.fragments.StatusSaverFragment
import app.support.PermissionHelper
import app.common.ToastUtils.showToast

class ShowHelpClickListener(private val fragment: StatusSaverFragment) :
	View.OnClickListener {
	override fun onClick(view: View) {
		val intent = PermissionHelper.appDetailsIntent()

		intent.apply {
			fragment.startActivity(this)
		}
		showToast(fragment.getString(R.string.message_auto_start))
		view.setOnClickListener( StatusSaverClickListener(fragment, 0))
	}

}
