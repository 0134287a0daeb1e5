package app.syderix

import android.graphics.drawable.Drawable

/**
 * One row of an app picker; isSelected is mutable so a selection can be toggled in place.
 */
data class AppSelectorItem(
    val appId: String,
    val appName: String,
    val appIcon: Drawable,
    var isSelected: Boolean
)
