package listeners

import android.view.View
import com.talredor.iquitos.mainapp.ui.warm.activities.OverlayActivity

/**
 * The overlay hint's button (kind 2): closes the hint, back to the settings screen under it.
 */
class ActionClickListener(private val activity: OverlayActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.finish()
    }
}
