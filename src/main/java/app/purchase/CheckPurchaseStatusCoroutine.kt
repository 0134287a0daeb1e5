/*
 * Checks whether the user already owns a product and reacts on the main thread. Owners get a
 * toast, are sent to MainActivity and this activity finishes. Everyone else sees a toast while a
 * job in the activity's own scope fetches listing details for one SKU. That job keeps the first
 * entry after sorting with SkuPriceComparator as premiumSku and shows its price on the buy button.
 * The loading dialog is dismissed only if the activity is not destroyed.
 */
package app.purchase

import android.content.Intent
import com.talredor.iquitos.mainapp.R
import com.talredor.iquitos.mainapp.ui.MainActivity
import com.talredor.iquitos.mainapp.ui.common.PurchasePremiumActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.common.ToastUtils

suspend fun checkPurchaseStatus(activity: PurchasePremiumActivity) {
    // Any owned product counts as premium, and a null billingProcessor or list counts as not
    // owned.
    val isItemPurchased = activity.billingProcessor?.listOwnedProducts()?.isNotEmpty() == true
    withContext(Dispatchers.Main) {
        if (isItemPurchased) {
            ToastUtils.show(activity.getString(R.string.user_has_premium))
            activity.startActivity(Intent(activity, MainActivity::class.java))
            activity.finish()
        } else {
            ToastUtils.show(activity.getString(R.string.user_does_not_have_premium))
            // Load the premium product details in the background
            activity.launch(Dispatchers.IO) {
                val skusList = arrayListOf<String?>()
                skusList.add("com.iquitos.whatsweb.premium_1")
                val latestDetails =
                    activity.billingProcessor?.getPurchaseListingDetails(skusList)
                        ?: emptyList()
                // With no details, premiumSku and the button text keep their previous values.
                if (latestDetails.isEmpty()) return@launch

                activity.premiumSku = latestDetails.sortedWith(SkuPriceComparator()).get(0)
                withContext(Dispatchers.Main) {
                    activity.buyButton?.text =
                        activity.getString(
                            R.string.buy_premium,
                            activity.premiumSku?.priceText ?: ""
                        )
                    if (!activity.isDestroyed) {
                        activity.loadingDialog?.dismiss()
                    }
                }
            }
        }
        // This runs after both branches, since launch returns at once, so for non-owners the
        // dialog usually closes before the price arrives.
        if (!activity.isDestroyed) {
            activity.loadingDialog?.dismiss()
        }
    }
}
