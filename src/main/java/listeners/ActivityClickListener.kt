package listeners

import android.view.View
import com.talredor.iquitos.mainapp.ui.whatsweb.WhatsWebScanActivity
import com.telriro.premiumhelper.e_2

/**
 * The scan screen's premium card (kind 1): the premium offer.
 */
class ActivityClickListener(private val activity: WhatsWebScanActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        e_2.a_2.a().H_3.b(activity, "ScanPremiumCard")
    }
}
