package actions

import android.app.Activity
import android.view.View
import com.talredor.iquitos.mainapp.ui.whatsweb.PermissionActivity

/**
 * The permission screen's continue button (kind 2): everything is set up, back to the screen that
 * asked.
 */
class AllFilesClickListener(private val activity: PermissionActivity, private val kind: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }
}
