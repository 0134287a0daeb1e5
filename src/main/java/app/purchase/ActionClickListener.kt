/*
 * Handles a view click by branching on the integer action. Action 0 casts the target to
 * PurchasePremiumActivity and starts a purchase of its premiumSku if billing is ready; otherwise
 * it toasts that Play services are unavailable. Any other action does nothing.
 */
package app.purchase

import android.view.View

import com.talredor.iquitos.mainapp.R
import com.talredor.iquitos.mainapp.ui.common.PurchasePremiumActivity
import app.common.ToastUtils

// Shared click listener; action selects how the target handles the click
class ActionClickListener(val target: Any, val action: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (action) {
            0 -> (target as PurchasePremiumActivity).apply {
                if (billingReady) {
                    // The toast appears only when this chain yields null, such as when
                    // billingProcessor is null, and the loading dialog below is shown either way.
                    billingProcessor?.purchase(this, premiumSku?.productId)
                        ?: ToastUtils.show(getString(R.string.something_went_wrong))
                    loadingDialog?.show()
                } else {
                    ToastUtils.show(getString(R.string.play_services_not_available))
                }
            }
        }
    }
}
