package models

import androidx.annotation.DrawableRes

/**
 * One messenger of the selected-apps screen: its bundled icon, shown name and package id.
 */
data class AppItem(
    @DrawableRes val iconRes: Int,
    val name: String,
    val appPackage: String
)
