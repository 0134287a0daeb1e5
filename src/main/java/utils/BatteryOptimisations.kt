package utils

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import app.permission.MultiplePermissionsRequester

/**
 * Asks, once the app's permissions are granted, that the app be left out of battery optimisation
 * (the system's dialog), so monitoring keeps running in the background.
 */
fun View.requestBatteryOptimisationsPermission(requester: MultiplePermissionsRequester) {
    requester.onAllGranted = {
        context.startActivity(
            Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, Uri.parse("package:" + context.packageName))
        )
    }
    requester.requestPermissions()
}
