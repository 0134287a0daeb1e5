/*
 * Device helpers that check whether a package is installed, open a file or document in another
 * app, and switch dark rendering in WebView settings. openFile builds a VIEW intent from either a
 * document URI or a FileProvider URI. The dark-mode methods use algorithmic darkening where it is
 * available and otherwise fall back to force dark.
 */
package app.support

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.DocumentsContract
import android.webkit.WebSettings
import androidx.core.content.FileProvider
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature
import java.io.File
import app.common.ToastUtils
import com.talredor.iquitos.mainapp.R
import com.telriro.premiumhelper.e_2

 object DeviceUtils {

     /**
      * Each setting carries a fixed int from 0 to 6, in declaration order.
      */
     enum class DeviceSetting(val value: Int) {
         NOTIFICATION_ACCESS(0),
         COMMON_DEVICE_ATUTO_START(1),
         XIAOMI_BATTERYSAVER(2),
         OPPO_BATTERYSAVER(3),
         OPPO_AUTOSTART(4),
         HUAWEI_PROTECTED_APP(5),
         COMMON_DEVICE_BATTERY_SAVER(6);

         companion object
     }

     fun isPackageInstalled(context: Context, packageName: String?): Boolean {
         return try {
             val packageManager = context.packageManager
             // An unknown package throws NameNotFoundException, which becomes false.
             packageManager.getPackageInfo(packageName, 0)
             true
         } catch (e: PackageManager.NameNotFoundException) {
             false
         }
     }

     @Suppress("UNUSED")
     fun openFile(context: Context?, path: String) {

         try {
             val premiumHelper = e_2.a_2.a()
             premiumHelper.f()

             if (context != null) {
                 val intent = Intent(Intent.ACTION_VIEW)

                 // A document URI is passed through as is. Any other path is treated as a file and
                 // wrapped in a content URI from the FileProvider with this authority.
                 if (DocumentsContract.isDocumentUri(context, Uri.parse(path))) {
                     intent.data = Uri.parse(path)
                 } else {
                     val uri = FileProvider.getUriForFile(
                         context, "com.talredor.iquitos.whatsweb.provider",
                         File(path)
                     )
                     intent.data = uri
                 }
                 // Needed when the context is not an Activity, such as the application context.
                 intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                 // Read permission is added alongside FLAG_ACTIVITY_NEW_TASK added just above.
                 intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                 context.startActivity(intent)

             }
         } catch (e: ActivityNotFoundException) {
             if (context != null) {
                 context.getString(R.string.not_found)?.let { ToastUtils.show(it) }
             }
         }
     }


     fun applyForceDark(webView: WebSettings, enable: Boolean) {
         // When the feature is unsupported, the settings are left untouched.
         if (WebViewFeature.isFeatureSupported("FORCE_DARK")) {
             val mode: Int = if (enable) WebSettings.FORCE_DARK_ON else WebSettings.FORCE_DARK_OFF
             @Suppress("DEPRECATION")
             WebSettingsCompat.setForceDark(webView, mode)
         }
     }

     fun applyAlgorithmicDarkening(webView: WebSettings, enable: Boolean) {
         if (WebViewFeature.isFeatureSupported("ALGORITHMIC_DARKENING")) {
             // On API 29 and above the algorithmic setting is used. Below that, or when the
             // feature is missing, force dark is applied instead.
             if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                 WebSettingsCompat.setAlgorithmicDarkeningAllowed(webView, enable)
             } else {
                 applyForceDark(webView, enable)
             }
         } else {
             applyForceDark(webView, enable)
         }
     }

}
