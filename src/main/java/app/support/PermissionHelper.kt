package app.support

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import androidx.core.net.toUri
import app.dialog.DialogButtonListener
import app.dialog.PermissionDialogs
import app.permission.PermissionUtils
import app.storage.DocumentTreeAccess
import com.talredor.iquitos.mainapp.App
import com.talredor.iquitos.mainapp.R
import com.talredor.iquitos.warm.services.WarmNotificationListenerService

/**
 * Permission and settings helpers used to decide whether the notification listener can run.
 */
object PermissionHelper {

    val autoStartManufacturers = arrayListOf(
        "xiaomi",
        "oppo",
        "vivo",
        "Letv",
        "Honor"
    )

    @JvmStatic
    fun appDetailsIntent(): Intent =
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            data = Uri.fromParts("package", App.instance.packageName, null)
        }

    /**
     * Returns the vendor's auto-start screen for the listed manufacturers, matched ignoring case,
     * or null on any other device.
     */
    fun autoStartSettingsIntent(): Intent? {
        val manufacturer = Build.MANUFACTURER
        val intent = Intent()

        val componentName = when {
            "xiaomi".equals(manufacturer, ignoreCase = true) -> ComponentName(
                "com.miui.securitycenter",
                "com.miui.permcenter.autostart.AutoStartManagementActivity"
            )

            "oppo".equals(manufacturer, ignoreCase = true) -> ComponentName(
                "com.coloros.safecenter",
                "com.coloros.safecenter.permission.startup.StartupAppListActivity"
            )

            "vivo".equals(manufacturer, ignoreCase = true) -> ComponentName(
                "com.vivo.permissionmanager",
                "com.vivo.permissionmanager.activity.BgStartUpManagerActivity"
            )

            "Letv".equals(manufacturer, ignoreCase = true) -> ComponentName(
                "com.letv.android.letvsafe",
                "com.letv.android.letvsafe.AutobootManageActivity"
            )

            "Honor".equals(manufacturer, ignoreCase = true) -> ComponentName(
                "com.huawei.systemmanager",
                "com.huawei.systemmanager.optimize.process.ProtectActivity"
            )

            else -> return null
        }

        intent.component = componentName
        return intent
    }

    /**
     * All three must hold: the listener is switched on, every required runtime permission is
     * granted, and the web folder is reachable.
     */
    @JvmStatic
    fun isListenerReady(context: Context): Boolean =
        WarmNotificationListenerService.isListenerSwitchedOn(context) &&
                hasRequiredPermissions(context) &&
                isWebAccessAllowed(context)

    /**
     * On Android R and above with WhatsApp installed, access needs a stored document tree location
     * whose URI permission is held and which can still be read; an empty location counts as no
     * access. On older versions, or without WhatsApp, this always returns true.
     */
    fun isWebAccessAllowed(context: Context): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (DeviceUtils.isPackageInstalled(context, "com.whatsapp")) {
                var waPath = AppPrefs.documentTreeLocation

                if (waPath.isNotEmpty() && DocumentTreeAccess.hasPermission(context, waPath.toUri()) && DocumentTreeAccess.isAccessible(context, waPath)) {
                    return true
                }
                return false

            }
        }
        return true
    }


    /**
     * Returns false at the first permission that is missing; an empty list counts as granted.
     */
    fun hasRequiredPermissions(context: Context): Boolean {
        val permissions = PermissionList.requiredPermissions()
        permissions.forEach {
            if (!PermissionUtils.hasPermission(context, it))
                return false
        }
        return true
    }


    /**
     * The dialog can't be cancelled, so the only way out is the OK button, which runs the dialog's
     * listener.
     */
    fun showPermissionDialog(context: Context) {
        val permissionList = PermissionDialogs.content
        AlertDialog.Builder(context)
            .setTitle(permissionList.title(context))
            .setMessage(permissionList.message(context))
            .setCancelable(false)
            .setPositiveButton(context.getString(R.string.ok), DialogButtonListener(context, permissionList))
            .show()
    }
}
