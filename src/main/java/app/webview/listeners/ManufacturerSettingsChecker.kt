/*
 * Reports whether an auto-start settings screen can be offered. The device maker must match an
 * entry in PermissionHelper's list, ignoring case. PermissionHelper must also supply an intent,
 * and the package manager must find at least one activity for it. Failing any of these steps gives
 * false.
 */
package app.webview.listeners

import android.content.pm.PackageManager
import android.os.Build
import app.support.PermissionHelper
import com.talredor.iquitos.mainapp.App

class ManufacturerSettingsChecker: () -> Boolean {
    override fun invoke(): Boolean {
        val m = PermissionHelper.autoStartManufacturers
        val manufacturer = Build.MANUFACTURER
        // True when the device maker is listed and its auto-start settings screen can be opened
        if (m.isNotEmpty() && m.any { it.equals(manufacturer, true) }) {
            val intent = PermissionHelper.autoStartSettingsIntent()
            if (intent != null) {
                val pm = App.app.packageManager
                // MATCH_DEFAULT_ONLY counts only activities that accept the default category,
                // which are the ones a plain startActivity could launch.
                val list = pm.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
                if (list.isNotEmpty()) {
                    return true
                }
            }
        }
        return false
    }
}
