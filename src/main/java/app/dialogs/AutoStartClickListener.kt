/*
 * Handles a dialog button by opening the device's auto-start settings screen, when the platform
 * helper returns an intent that some activity can handle. It then starts OverlayActivity with an
 * extra that depends on the device manufacturer. Any exception raised along the way is logged and
 * swallowed, so the click itself does not propagate a failure.
 */
package app.dialogs

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import app.support.DeviceUtils
import app.support.PermissionHelper
import com.talredor.iquitos.mainapp.ui.warm.activities.OverlayActivity
import com.telriro.premiumhelper.PremiumHelper
import logging.AppLogger

class AutoStartClickListener(val context: Context) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        val manufacturer = Build.MANUFACTURER
        try {
            PremiumHelper.getInstance().f()
            // With no settings intent, the dialog is dismissed and nothing is launched; the other
            // paths leave dismissal to the dialog itself.
            val intent = PermissionHelper.autoStartSettingsIntent() ?: run {
                dialog.dismiss()
                return
            }

            val mgr = context.packageManager
            // Resolving with MATCH_DEFAULT_ONLY first means startActivity is only reached when a
            // matching activity exists; with an empty list nothing happens.
            val list = mgr.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
            if (list.size > 0) {
                context.startActivity(intent)

                val nIntent = Intent(context, OverlayActivity::class.java)
                // The extra is keyed by the string form of DeviceSetting. The manufacturer is
                // compared case-insensitively: "OPPO" gets OPPO_AUTOSTART, "HONOR" gets
                // HUAWEI_PROTECTED_APP, and every other maker gets the common value.
                nIntent.putExtra(
                    DeviceUtils.DeviceSetting.toString(), when {
                        manufacturer.equals("oppo", true) -> DeviceUtils.DeviceSetting.OPPO_AUTOSTART.value
                        manufacturer.equals("Honor", true) -> DeviceUtils.DeviceSetting.HUAWEI_PROTECTED_APP.value
                        else -> DeviceUtils.DeviceSetting.COMMON_DEVICE_ATUTO_START.value
                    }
                )
                context.startActivity(nIntent)
            }
        } catch (e: Exception) {
            AppLogger.instance.printLog("Error opening AutoStart $e", null)
        }


    }
}
