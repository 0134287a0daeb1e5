package com.talredor.iquitos.mainapp.ui.dialogs

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import java.time.Duration
import androidx.lifecycle.LiveData
import androidx.room.MultiInstanceInvalidationService
import com.talredor.iquitos.warm.data.db.WarmDatabase
import com.talredor.iquitos.warm.data.db.entities.MonitoredApp
import com.talredor.iquitos.warm.data.repository.MonitoredAppNotificationRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.fail
import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Shared steps of the selected-apps, selector and picker tests. */
object AppsTestSupport {

    /** Room binds its invalidation service; Robolectric binds only the services it is handed. */
    @OptIn(androidx.room.ExperimentalRoomApi::class)
    fun bindRoomService(app: Application) {
        // WarmDatabase keeps one instance for the process; each test gets its own application and files.
        val instance = WarmDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }
        instance.set(null, null)
        val invalidation = ComponentName(app, MultiInstanceInvalidationService::class.java)
        shadowOf(app).setComponentNameAndServiceForBindService(invalidation,
            Robolectric.setupService(MultiInstanceInvalidationService::class.java).onBind(Intent().setComponent(invalidation)))
    }

    /** Installs a package in Robolectric's package manager, with a launcher activity if asked. */
    fun install(app: Application, pkg: String, label: String, launchable: Boolean) {
        val pm = shadowOf(app.packageManager)
        pm.installPackage(PackageInfo().apply {
            packageName = pkg
            applicationInfo = ApplicationInfo().apply { packageName = pkg; nonLocalizedLabel = label }
        })
        pm.setApplicationIcon(pkg, ColorDrawable(Color.GREEN))
        if (launchable) {
            val main = ComponentName(pkg, "$pkg.Main")
            pm.addActivityIfNotPresent(main)
            pm.addIntentFilterForActivity(main, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        }
    }

    fun repository(app: Application): MonitoredAppNotificationRepository =
        (app as KodeinAware).kodein.direct.instance()

    /** Waits until the monitored app ids in the database, read through the repository's LiveData, are [expected]. */
    fun assertStored(app: Application, expected: Set<String>) {
        val data: LiveData<List<MonitoredApp>> = runBlocking(Dispatchers.IO) { repository(app).getAllMonitoredApps() }
        var value: Set<String>? = null
        val observer = androidx.lifecycle.Observer<List<MonitoredApp>> { list -> value = list.map { it.appId }.toSet() }
        data.observeForever(observer)
        try {
            waitUntil("stored $expected, found $value") { value == expected }
        } finally {
            data.removeObserver(observer)
        }
    }

    /** Runs the main looper until [done] holds (background work such as Room and AsyncTask posts back). */
    fun waitUntil(what: String = "condition", done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (done()) return
            Thread.sleep(10)
        }
        fail("timed out waiting for $what")
    }
}
