/*
 * Help button handler that starts the activity from PermissionHelper.appDetailsIntent and shows a
 * storage-permission toast. It then replaces the clicked view's listener with a
 * MultiActionClickListener of type 1, so later clicks take a different action.
 */
package app.recovered

import android.view.View
import app.support.PermissionHelper
import app.ui.handlers.MultiActionClickListener
import com.talredor.iquitos.mainapp.R
import com.talredor.iquitos.mainapp.ui.warm.fragments.RecoveredMediasFragment
import app.common.ToastUtils

class RecoveredMediasHelpClickListener(private val fragment: RecoveredMediasFragment) : View.OnClickListener {

    override fun onClick(v: View) {
        fragment.apply {
            startActivity(PermissionHelper.appDetailsIntent())
            val string = getString(R.string.msg_allow_storage_permission)
            ToastUtils.show(string)
            v.setOnClickListener(MultiActionClickListener(this, 1))
        }
    }
}
