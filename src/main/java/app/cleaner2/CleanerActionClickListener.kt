package app.cleaner2

import android.view.View
import com.talredor.iquitos.mainapp.ui.whatsweb.PermissionActivity

/**
 * The permission screen's storage access switch (kind 1): asks for the runtime permissions (and,
 * once they are granted, for the messaging app's folder).
 */
class CleanerActionClickListener(private val activity: PermissionActivity, private val kind: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        activity.permissionRequester?.requestPermissions()
    }
}
