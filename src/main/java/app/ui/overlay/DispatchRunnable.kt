/*
 * Drives a repeating on/off hint on an OverlayActivity. When _textView is 2, each run derives a
 * state from the activity's defaultChecked flag and overlay type. It shows that state on the text
 * switcher for the Xiaomi battery saver type, or on both switches for other types. It then reposts
 * the activity's repeatRunnable and flips defaultChecked, so successive runs alternate. Any other
 * _textView value does nothing.
 */
package app.ui.overlay

import android.widget.TextView
import androidx.core.content.ContextCompat
import app.support.DeviceUtils
import com.talredor.iquitos.mainapp.R
import com.talredor.iquitos.mainapp.ui.warm.activities.OverlayActivity

/**
 * The overlay hint's repeating animation step (kind 2); _context is the OverlayActivity.
 */
class DispatchRunnable(
    @JvmField val _context: Any, 
    @JvmField val _textView: Int
) : Runnable {

    override fun run() {
        when (_textView) {
            2 -> {
                val activity = _context as OverlayActivity
                // This is defaultChecked XOR (overlayType is OPPO_BATTERYSAVER), so the OPPO type
                // runs the opposite phase. For example, defaultChecked true with the OPPO type
                // gives false.
                val isSecondaryScreenOn = (activity.defaultChecked && activity.overlayType != DeviceUtils.DeviceSetting.OPPO_BATTERYSAVER.value) || 
                        (!activity.defaultChecked && activity.overlayType == DeviceUtils.DeviceSetting.OPPO_BATTERYSAVER.value)

                if (activity.overlayType == DeviceUtils.DeviceSetting.XIAOMI_BATTERYSAVER.value) {
                    // The on state goes through setText, which animates the switch to the next
                    // view. The off state uses setCurrentText, which replaces the current text
                    // without animating.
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
                    // The visible text turns orange when on and the dark secondary default colour
                    // when off.
                    val currentView = activity.textSwitcher?.getCurrentView()
                    (currentView as TextView).setTextColor(ContextCompat.getColor(activity, if (isSecondaryScreenOn) R.color.accent_orange else R.color.secondary_text_default_material_dark))
                } else {
                    activity.updateSwitch(activity.primarySwitch, isSecondaryScreenOn)
                    activity.updateSwitch(activity.secondarySwitch, isSecondaryScreenOn)
                }

                // The loop stops once the activity is finishing. The delay is 3000 ms while on;
                // while off it is 750 ms for the Xiaomi type and 500 ms otherwise.
                if (!activity.isFinishing) {
                    activity.handler?.postDelayed(activity.repeatRunnable, if (isSecondaryScreenOn) 3000L else if (activity.overlayType == DeviceUtils.DeviceSetting.XIAOMI_BATTERYSAVER.value) 750L else 500L)
                }

                // The flag is flipped after posting, so the next run reads the opposite value.
                activity.defaultChecked = !activity.defaultChecked
            }
        }
    }
}
