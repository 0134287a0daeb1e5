/*
 * Guides the user through the permissions the app needs, one switch per item, and enables the
 * continue button once every item is ready. refreshSwitches is the one place that reads the
 * current state and updates each switch. It runs at the end of onCreate, on every resume and after
 * each launcher result. When hasManageStorage is true, a manufacturer warning replaces the default
 * notice, storage depends on hasStorageGranted and battery no longer blocks continuing. Otherwise
 * onResume starts a PermissionPollRunnable while battery optimization is still active, and onPause
 * drops all pending handler work.
 */
package com.talredor.iquitos.mainapp.ui.whatsweb

import actions.AllFilesClickListener
import actions.BatteryClickListener
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.PowerManager
import android.view.ViewGroup
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import app.callbacks.MultiCallbackAdapter
import app.cleaner2.CleanerActionClickListener
import app.cleaner2.CleanerBatteryClickListener
import app.cleaner2.CleanerNotificationClickListener
import com.talredor.iquitos.mainapp.R
import com.talredor.iquitos.warm.services.WarmNotificationListenerService
import app.binding.PermissionBinding
import app.support.AppPrefs
import handlers.RequesterCallback
import kotlin.jvm.internal.Ref
import app.webview.listeners.ManufacturerSettingsChecker
import app.webview.listeners.PermissionDeniedAction
import app.webview.listeners.PermissionPollRunnable
import app.webview.listeners.PermissionRationaleAction
import app.webview.listeners.PermissionResultHandler
import app.permission.MultiplePermissionsRequester
import app.support.PermissionHelper
import app.support.PermissionList

class PermissionActivity : AppCompatActivity() {

    lateinit var binding: PermissionBinding

    var permissionRequester: MultiplePermissionsRequester? = null

    val isAndroidR = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
    /**
     * ManufacturerSettingsChecker computes this once, on first read in onCreate, and the value
     * then stays fixed for the activity's life.
     */
    val hasManageStorage: Boolean by lazy(ManufacturerSettingsChecker())

    /**
     * This only matters when hasManageStorage is true, where it is the whole storage condition.
     */
    var hasStorageGranted = false

    /**
     * This handler runs on the main looper. onPause and onResume clear all of its callbacks and
     * messages by passing a null token.
     */
    val handler = Handler(Looper.getMainLooper())

    /**
     * Launchers are registered as property initializers, which meets the rule that they are
     * registered before the activity starts. Any result, including a cancelled one, simply
     * re-reads the state.
     */
    val settingsLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { refreshSwitches() }

    /**
     * From Android 11 the messaging app's folder is read through a document tree the user picks;
     * the tree is kept with its permission.
     */
    val documentTreeLauncher = registerForActivityResult(ActivityResultContracts.OpenDocumentTree()) { uri ->
        if (uri != null) {
            // Grants are taken as persistable read and write. A cancelled pick gives a null uri,
            // which leaves the stored location unchanged, but the switches are refreshed either
            // way.
            contentResolver.takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            AppPrefs.documentTreeLocation = uri.toString()
        }
        refreshSwitches()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // edge to edge
        enableEdgeToEdge()

        binding = PermissionBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // ViewCompat Insets
        val rootView = findViewById<ViewGroup>(android.R.id.content)?.getChildAt(0)
        // The first child of the content frame is the inflated layout root; the null check covers
        // an empty frame.
        if (rootView != null) {
            ViewCompat.setOnApplyWindowInsetsListener(rootView, MultiCallbackAdapter(rootView))
        }

        // Permission init
        permissionRequester = MultiplePermissionsRequester(this, PermissionList.requiredPermissions()).apply {
            // Each of the requester's four outcomes is handled by an object that receives this
            // activity.
            onAllGranted = RequesterCallback(this@PermissionActivity, 2)
            onPermissionsResult = PermissionResultHandler(this@PermissionActivity)
            onShowRationale = PermissionRationaleAction(this@PermissionActivity)
            onPermissionsDenied = PermissionDeniedAction(this@PermissionActivity)
        }

        // Listeners
        binding.webAccessSwitch.setOnClickListener(CleanerActionClickListener(this, 1))
        binding.listenerSwitch.setOnClickListener(CleanerNotificationClickListener(this, 1))
        binding.batterySwitch.setOnClickListener(CleanerBatteryClickListener(this, 1))
        binding.storageSwitch.setOnClickListener(BatteryClickListener(this, 1))
        binding.continueButton.setOnClickListener(AllFilesClickListener(this, 2))

        // UI Logic
        binding.defaultNotice.isVisible = true

        // Both branches set the warning and the notice, so exactly one is visible. The warning
        // text puts Build.MANUFACTURER into text_manufacturer_status.
        if (hasManageStorage) {
            binding.manufacturerWarning.isVisible = true
            binding.defaultNotice.isVisible = false
            val formattedString = getString(R.string.text_manufacturer_status, Build.MANUFACTURER)
            binding.manufacturerText.text = formattedString
        } else {
            binding.manufacturerWarning.isVisible = false
            binding.defaultNotice.isVisible = true
        }

        refreshSwitches()
    }

    override fun onPause() {
        super.onPause()
        // Stopping all handler work here ends any running poll while the screen is not in front.
        handler.removeCallbacksAndMessages(null)
    }

    override fun onResume() {
        super.onResume()
        if (!hasManageStorage) {
            handler.removeCallbacksAndMessages(null) // Clean first
            // A fresh IntRef starts the poll count at zero on each resume. run() is called
            // directly, so the first check happens now on the main thread, and any later checks
            // are whatever the runnable posts.
            if (!isBatteryOptimizationIgnored()) {
                val polls = Ref.IntRef()
                val runnable = PermissionPollRunnable(this, polls)
                runnable.run()
            }
        }
        refreshSwitches()
    }

    fun isBatteryOptimizationIgnored(): Boolean {
        val powerManager = getSystemService(PowerManager::class.java)
        // A missing PowerManager counts as not ignoring, because null == true is false.
        return powerManager?.isIgnoringBatteryOptimizations(packageName) == true
    }

    fun refreshSwitches() {
        // Web access counts as granted only if both PermissionHelper checks pass.
        val webAccessGranted = PermissionHelper.isWebAccessAllowed(this) && PermissionHelper.hasRequiredPermissions(this)
        val listenerOn = WarmNotificationListenerService.isListenerSwitchedOn(this)
        // This reduces to !hasManageStorage || hasStorageGranted. For example, hasManageStorage
        // false gives true, while true with hasStorageGranted false gives false.
        val storageGranted = !hasManageStorage || (hasManageStorage && hasStorageGranted)
        // Battery blocks completion only when hasManageStorage is false, yet the battery switch
        // below always shows the real state.
        val batteryReady = hasManageStorage || isBatteryOptimizationIgnored()

        binding.apply {
            webAccessSwitch.isChecked = webAccessGranted
            // A granted item is shown checked and disabled so it cannot be toggled back. An
            // ungranted item stays enabled for its click listener.
            webAccessSwitch.isEnabled = !webAccessGranted

            listenerSwitch.isChecked = listenerOn
            listenerSwitch.isEnabled = !listenerOn

            storageSwitch.isChecked = storageGranted
            storageSwitch.isEnabled = !storageGranted

            val batteryIgnored = isBatteryOptimizationIgnored()
            batterySwitch.isChecked = batteryIgnored
            batterySwitch.isEnabled = !batteryIgnored

            // Check completion
            val allGranted = webAccessGranted && listenerOn && storageGranted && batteryReady
            // For example, with hasManageStorage false, web access and the listener on but
            // optimization still active, batteryReady is false and continue stays disabled.
            continueButton.isEnabled = allGranted
        }
    }

    companion object

}
