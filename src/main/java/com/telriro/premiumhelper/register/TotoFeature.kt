/*
 * Schedules RegisterWorker only when a "toto_enabled" flag, read once from remote config and
 * cached, allows it, and either force is set or preferences show no FCM registration yet;
 * disable() overwrites the cached flag so later register calls do nothing.
 */
package com.telriro.premiumhelper.register

import android.content.Context
import com.telriro.premiumhelper.Preferences
import com.telriro.premiumhelper.RemoteConfig
import com.telriro.premiumhelper.RemoteConfigCallback

class TotoFeature(
    private val context: Context,
    private val remoteConfig: RemoteConfig,
    private val preferences: Preferences
) {
    /**
     * Stays null until the first read; once set, remote config is not read again.
     */
    private var isEnabled: Boolean? = null
    private fun isEnabled(): Boolean {
        if (isEnabled == null) {
            isEnabled = if (remoteConfig.isActive && remoteConfig.values.containsKey("toto_enabled")) {
                // Only the string "true", in any case, gives true.
                remoteConfig.values["toto_enabled"].toBoolean()
            } else {
                remoteConfig.getValueOrDefault("toto_enabled", true, RemoteConfigCallback(remoteConfig))
            }
        }

        return isEnabled ?: true
    }

    fun disable() {
        isEnabled = false
    }

    fun register(force: Boolean = false) {
        if (isEnabled() && (force || !preferences.isFcmRegistered)) {
            RegisterWorker.schedule(context)
        }
    }
}
