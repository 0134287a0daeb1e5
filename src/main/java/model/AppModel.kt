package model

import java.io.Serializable

/**
 * The messaging app whose recovered data a screen shows: its display name and package name. It
 * travels between screens as the "app_model" extra.
 */
data class AppModel(val title: String, val packageName: String) : Serializable
