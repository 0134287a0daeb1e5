package com.talredor.iquitos.mainapp.ui.whatsweb

import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.os.PowerManager
import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import app.support.PermissionList
import com.talredor.iquitos.warm.services.WarmNotificationListenerService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PermissionActivityTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun switchesShowWhatIsMissingAndOpenItsSettings() {
        shadowOf(app).denyPermissions(*PermissionList.requiredPermissions())
        Settings.Secure.putString(app.contentResolver, "enabled_notification_listeners", "")
        val activity = Robolectric.buildActivity(PermissionActivity::class.java).setup().get()
        val binding = activity.binding

        assertFalse(binding.webAccessSwitch.isChecked)
        assertFalse(binding.listenerSwitch.isChecked)
        assertFalse(binding.batterySwitch.isChecked)
        assertTrue(binding.listenerSwitch.isEnabled)
        assertFalse(binding.continueButton.isEnabled)

        binding.listenerSwitch.performClick()
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, shadowOf(activity).nextStartedActivityForResult.intent.action)
        binding.batterySwitch.performClick()
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, shadowOf(activity).nextStartedActivityForResult.intent.action)
    }

    @Test
    fun allGrantedChecksEverySwitchAndContinues() {
        shadowOf(app).grantPermissions(*PermissionList.requiredPermissions())
        Settings.Secure.putString(app.contentResolver, "enabled_notification_listeners",
            ComponentName(app, WarmNotificationListenerService::class.java).flattenToString())
        shadowOf(app.getSystemService(PowerManager::class.java)).setIgnoringBatteryOptimizations(app.packageName, true)

        val activity = Robolectric.buildActivity(PermissionActivity::class.java).setup().get()
        val binding = activity.binding
        listOf(binding.webAccessSwitch, binding.listenerSwitch, binding.batterySwitch, binding.storageSwitch).forEach {
            assertTrue(it.isChecked)
            assertFalse(it.isEnabled)
        }
        assertTrue(binding.continueButton.isEnabled)

        binding.continueButton.performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(activity.isFinishing)
    }
}
