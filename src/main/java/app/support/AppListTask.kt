package app.support

import android.content.Context
import android.content.pm.PackageManager
import android.os.AsyncTask
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.syderix.AppSelectorItem as AppItem
import com.talredor.iquitos.mainapp.R
import java.lang.ref.WeakReference

/**
 * Builds the app picker list in three passes on a background thread: previously selected apps
 * first, then installed messengers, then every other launchable app, so the items reach the list
 * in that order.
 */
class AppListTask(
    context: Context?,
    recyclerView: RecyclerView,
    alreadySelectedApps: ArrayList<String>
) : AsyncTask<Unit?, Unit?, Unit?>() {
    /**
     * Only weak references are held, so the task never keeps the screen, list or selection alive;
     * each one may come back null and is checked before use.
     */
    private val contextRef: WeakReference<Context?>
    val recyclerViewRef: WeakReference<RecyclerView>
    private val selectedAppsRef: WeakReference<ArrayList<String>>
    private val messengerPackages = listOf(
        "com.whatsapp",
        "com.facebook.orca",
        "com.facebook.mlite",
        "com.instagram.android",
        "com.facebook.katana",
        "com.facebook.lite",
        "com.snapchat.android",
        "org.telegram.messenger",
        "org.thunderdog.challegram",
        "com.viber.voip"
    )

    init {
        contextRef = WeakReference(context)
        recyclerViewRef = WeakReference(recyclerView)
        selectedAppsRef = WeakReference(alreadySelectedApps)
    }

    /**
     * Items are posted to the RecyclerView's thread one at a time; if the view is gone, the item
     * is dropped.
     */
    private fun postAppItem(app: AppItem) {
        val recyclerView = recyclerViewRef.get()
        recyclerView?.let {
            recyclerView.post(SelectAppRunnable(this, app))
        }
    }

    override fun doInBackground(vararg params: Unit?) {
        val context = contextRef.get()
        val pm = context?.packageManager
        val apps = pm?.getInstalledApplications(PackageManager.GET_META_DATA)

        val selectedApps = selectedAppsRef.get()
        Log.d("AppListTask", selectedAppsRef.toString())
        // Insert selected apps
        selectedApps?.forEach { pkg ->
            try {
                // A selected package that is no longer installed throws NameNotFoundException and
                // is still listed through the fallback below, so the user's saved choice stays
                // visible.
                val info = pm?.getApplicationInfo(pkg, 0)
                val icon = info?.loadIcon(pm)
                if (info != null && icon != null)
                    postAppItem(
                        AppItem(
                            appId = pkg,
                            appName = info.loadLabel(pm).toString(),
                            appIcon = icon,
                            isSelected = true,
                        )
                    )
            } catch (e: PackageManager.NameNotFoundException) {
                // The fallback item uses the package name as its title and a bundled placeholder
                // icon; it is skipped if the context is gone or the drawable can't be loaded.
                contextRef.get()?.let { safeContext ->
                    val defaultIcon = ContextCompat.getDrawable(safeContext, R.drawable.bundle_missing_icon)
                    defaultIcon?.let {
                        postAppItem(
                            AppItem(
                                appId = pkg,
                                appName = pkg,
                                appIcon = defaultIcon,
                                isSelected = true,
                            )
                        )
                    }
                }
            }
        }

        // Insert messenger apps
        messengerPackages.forEach { pkg ->
            if (selectedApps?.contains(pkg) == true)
                // Selected apps were already posted with isSelected true, so skipping them here
                // keeps each package from appearing twice.
                return@forEach // Already added above

            // Messengers that are not installed throw NameNotFoundException, which is ignored, so
            // only installed ones get listed.
            try {
                val info = pm?.getApplicationInfo(pkg, 0)
                val icon = info?.loadIcon(pm)
                if (info != null && icon != null)
                    postAppItem(
                        AppItem(
                            appId = pkg,
                            appName = info.loadLabel(pm).toString(),
                            appIcon = icon,
                            isSelected = false,
                        )
                    )
            } catch (_: PackageManager.NameNotFoundException) {
            }
        }

        // Insert other apps
        if (apps != null) {
            for (app in apps) {
                // Selected apps and messengers were posted earlier, so both are skipped here.
                if (selectedApps?.contains(app.packageName) == true)
                    continue

                if (!messengerPackages.contains(app.packageName)) {
                    // Only apps with a launcher entry are listed, which leaves out most system
                    // components.
                    if (pm?.getLaunchIntentForPackage(app.packageName) != null) {
                        postAppItem(
                            AppItem(
                                appId = app.packageName,
                                appName = pm!!.getApplicationLabel(app).toString(),
                                appIcon = app.loadIcon(pm),
                                isSelected = false,
                            )
                        )
                    }
                }
            }
        }
    }
}
