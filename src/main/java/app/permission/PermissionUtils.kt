package app.permission

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import logging.AppLogger

object PermissionUtils {
    /**
     * Tests if user has granted permissions to a particular resource.
     */
    fun hasPermission(context: Context, perm: String): Boolean {
        // Check for WRITE_EXTERNAL_STORAGE permission on Android Q or later version
        if (perm == Manifest.permission.WRITE_EXTERNAL_STORAGE) {
            // Above Q, WRITE_EXTERNAL_STORAGE has no effect, so it counts as granted and a warning
            // is logged.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                AppLogger.logger.warn("Do not request WRITE_EXTERNAL_STORAGE on Android " + Build.VERSION.SDK_INT)
                return true
            } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q && !Environment.isExternalStorageLegacy()) {
                return true
            }
        }

        return ContextCompat.checkSelfPermission(context, perm) == PackageManager.PERMISSION_GRANTED

    }

    /**
     * Checks to see if rationale should be shown to the user.
     */
    fun shouldShowRationale(activity: Activity, allPermissions: Array<String>): Boolean {
        // The result is true if any one permission needs a rationale, and false for an empty
        // array.
        return allPermissions.any { ActivityCompat.shouldShowRequestPermissionRationale(activity, it) }
    }
}
