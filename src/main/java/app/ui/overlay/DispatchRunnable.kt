package app.ui.overlay

import android.app.Activity
import android.os.Build
import android.widget.TextView
import app.support.DeviceUtils
import app.ui.observer.ListenerAdapter
import app.ui.observer.ObservableHost
import app.ui.recreate.RecreateCompat
import app.ui.recreate.RecreateFallback
import app.ui.recreate.RecreateRunnable
import app.ui.theme.ColorCompat
import com.google.android.material.sidesheet.SideSheetBehavior
import com.talredor.iquitos.mainapp.R
import com.talredor.iquitos.mainapp.ui.warm.activities.OverlayActivity

/**
 * Runs one of several unrelated tasks, picked by _textView; _context must be of the type that
 * branch casts to, or the cast throws.
 */
class DispatchRunnable(
    @JvmField val _context: Any, 
    @JvmField val _textView: Int
) : Runnable {

    override fun run() {
        when (_textView) {
            0 -> {
                // Clears the posted flag first, so a later settle request can post this runnable
                // again.
                val runnable = _context as SideSheetBehavior.StateSettlingTracker
                runnable.isContinueSettlingRunnablePosted = false
                val viewDragHelper = runnable.behavior.viewDragHelper
                if (viewDragHelper != null && viewDragHelper.keepSettling()) {
                    runnable.continueSettlingToState(runnable.targetState)
                } else if (runnable.behavior.state == 2) {
                    runnable.behavior.setStateInternal(runnable.targetState)
                }
            }
            1 -> {
                val component = _context as ObservableHost
                ListenerAdapter(component).apply {
                    component.listeners.register(this)
                }
            }
            2 -> {
                val activity = _context as OverlayActivity
                // Inverts the toggle for the OPPO battery saver overlay, so that type shows the
                // opposite phase from the others.
                val isSecondaryScreenOn = (activity.defaultChecked && activity.overlayType != DeviceUtils.DeviceSetting.OPPO_BATTERYSAVER.value) || 
                        (!activity.defaultChecked && activity.overlayType == DeviceUtils.DeviceSetting.OPPO_BATTERYSAVER.value)

                if (activity.overlayType == DeviceUtils.DeviceSetting.XIAOMI_BATTERYSAVER.value) {
                    if (isSecondaryScreenOn) {
                        val textSwitcher = activity.textSwitcher
                        if (textSwitcher != null) {
                            textSwitcher.setText(activity.getString(R.string.dialog_secondary_screen_on))
                        }
                    } else {
                        val textSwitcher = activity.textSwitcher
                        if (textSwitcher != null) {
                            textSwitcher.setCurrentText(activity.getString(R.string.dialog_secondary_screen_off))
                        }
                    }
                    // Assumes textSwitcher is set here; if it is null the cast to TextView throws.
                    val currentView = activity.textSwitcher?.getCurrentView()
                    (currentView as TextView).setTextColor(ColorCompat.getColor(activity, if (isSecondaryScreenOn) R.color.accent_orange else R.color.secondary_text_default_material_dark))
                } else {
                    activity.updateSwitch(activity.primarySwitch, isSecondaryScreenOn)
                    activity.updateSwitch(activity.secondarySwitch, isSecondaryScreenOn)
                }

                if (!activity.isFinishing) {
                    // Reschedules itself until the activity finishes: 3000 ms while shown as on,
                    // else 750 ms for the Xiaomi overlay and 500 ms otherwise.
                    activity.handler.postDelayed(activity.repeatRunnable, if (isSecondaryScreenOn) 3000L else if (activity.overlayType == DeviceUtils.DeviceSetting.XIAOMI_BATTERYSAVER.value) 750L else 500L)
                }

                // Flipping after each run makes the display alternate between on and off.
                activity.defaultChecked = !activity.defaultChecked
            }
            else -> {
                val activity = _context as Activity
                if (!activity.isFinishing) {
                    // On SDK 28 and later the plain recreate() is used.
                    if (Build.VERSION.SDK_INT >= 28) {
                        // Reading the field runs RecreateCompat's static setup
                        RecreateCompat.activityThreadClass
                        activity.recreate()
                        return
                    }
                    recreateActivityPreMP(activity)
                }
            }
        }
    }

    private fun recreateActivityPreMP(activity: Activity) {
        // Reading the field runs RecreateCompat's static setup
        RecreateCompat.activityThreadClass
        val relaunchMethod = RecreateCompat.requestRelaunchActivityMethod
        // On SDK 26 and 27 the relaunch path needs requestRelaunchActivityMethod; without it this
        // falls through to recreate().
        if (Build.VERSION.SDK_INT !in 26..27 || (relaunchMethod != null)) {
            run loop@{
                if (RecreateCompat.performStopActivity2ParamsMethod != null || RecreateCompat.performStopActivity3ParamsMethod != null) {
                    try {
                        // A missing token or main thread leaves the loop and ends in a plain
                        // recreate().
                        val token = RecreateCompat.tokenField.get(activity) ?: return@loop
                        val activityThread = RecreateCompat.mainThreadField.get(activity) ?: return@loop
                        val application = activity.application
                        val callbacks = RecreateCompat.LifecycleCallbacks(activity)
                        application.registerActivityLifecycleCallbacks(callbacks)

                        // Posted before the relaunch so it is queued ahead of the fallback posted
                        // in finally.
                        RecreateCompat.mainHandler.post(RecreateRunnable(callbacks, token))

                        val isPreMP = Build.VERSION.SDK_INT in 26..27

                        try {
                            if (isPreMP) {
                                relaunchMethod?.invoke(activityThread, token, null, null, 0, false, null, null, false, false)
                            } else {
                                activity.recreate()
                            }
                        } finally {
                            // Posted even when the relaunch throws, so the lifecycle callbacks are
                            // always handed on for cleanup.
                            RecreateCompat.mainHandler.post(RecreateFallback(application, callbacks))
                        }
                        return
                    } catch (throwable: Throwable) {
                        // Any failure falls back to a plain recreate() below
                    }
                }
            }
        }

        activity.recreate()
    }
}
