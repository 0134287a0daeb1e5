package app.purchase

import com.talredor.iquitos.mainapp.R
import com.talredor.iquitos.mainapp.ui.common.PurchasePremiumActivity
import app.common.ToastUtils

/**
 * UI work of the purchase screen posted from the billing callbacks; mode 1 tells that the billing
 * step failed.
 */
class ActivityUiTask(private val activity: PurchasePremiumActivity, private val mode: Int) : Runnable {
    override fun run() {
        if (mode == 1) {
            ToastUtils.show(activity.getString(R.string.something_went_wrong))
        }
    }
}
