/* Stand-in for the outside billing library's product details (see BillingProcessor.kt). */
package com.anjlab.android.iab.v3

class SkuDetails(
    @JvmField val productId: String,
    @JvmField val priceText: String,
    @JvmField val priceValue: Double,
)
