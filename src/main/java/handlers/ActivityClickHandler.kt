package handlers

import android.content.Intent
import android.view.View
import com.talredor.iquitos.mainapp.ui.whatsweb.CleanerMainActivity
import com.talredor.iquitos.mainapp.ui.whatsweb.WhatsWebScanActivity

/**
 * The scan screen's fourth card (kind 5): the cleaner.
 */
class ActivityClickHandler(private val activity: WhatsWebScanActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.startActivity(Intent(activity, CleanerMainActivity::class.java))
    }
}
