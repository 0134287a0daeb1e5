package com.talredor.iquitos.mainapp.ui.warm.activities

import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.Switch
import android.widget.TextSwitcher
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.button.MaterialButton
import com.talredor.iquitos.mainapp.R
import handlers.OverlayViewFactory
import handlers.SwitchHideRunnable
import listeners.ActionClickListener
import app.ui.overlay.DispatchRunnable
import app.support.DeviceUtils

class OverlayActivity : AppCompatActivity() {

    var primarySwitch : Switch? = null
    var secondarySwitch : Switch? = null
    var handler : Handler? = null
    var descriptionView : TextView? = null
    val repeatRunnable = DispatchRunnable(this, 2)
    var defaultChecked : Boolean = true
    val viewFactory = OverlayViewFactory(this)
    var textSwitcher : TextSwitcher? = null
    var actionButton : MaterialButton? = null
    var overlayType : Int = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The extra key is the string form of DeviceSetting, not a per-setting key; a missing or
        // unknown value falls back to the notification access layout.
        overlayType = intent.getIntExtra(DeviceUtils.DeviceSetting.toString(), -1)
        val setting = when (overlayType) {
            DeviceUtils.DeviceSetting.NOTIFICATION_ACCESS.value -> R.layout.notification_access_overlay_layout
            DeviceUtils.DeviceSetting.COMMON_DEVICE_ATUTO_START.value -> R.layout.auto_start_overlay_layout
            DeviceUtils.DeviceSetting.OPPO_AUTOSTART.value -> R.layout.auto_start_overlay_layout
            DeviceUtils.DeviceSetting.HUAWEI_PROTECTED_APP.value -> R.layout.auto_start_overlay_layout
            DeviceUtils.DeviceSetting.XIAOMI_BATTERYSAVER.value -> R.layout.xiaomi_overlay_layout
            // Only this overlay inverts the switch animation, starting checked-off and toggling
            // towards false.
            DeviceUtils.DeviceSetting.OPPO_BATTERYSAVER.value -> {defaultChecked = false ; R.layout.remove_battery_saver_overlay_layout}
            DeviceUtils.DeviceSetting.COMMON_DEVICE_BATTERY_SAVER.value -> R.layout.default_battery_saver_overlay_layout
            else -> R.layout.notification_access_overlay_layout
        }
        setContentView(setting)

        primarySwitch = findViewById(R.id.operationSwitch)
        secondarySwitch = findViewById(R.id.operationSwitch2)
        descriptionView = findViewById(R.id.descriptionView)
        textSwitcher = findViewById(R.id.textSwitcher)
        actionButton = findViewById(R.id.actionButton)

        // Views missing from the chosen layout are null, so every later access goes through a safe
        // call.
        if(overlayType == DeviceUtils.DeviceSetting.HUAWEI_PROTECTED_APP.value){
            descriptionView?.text = getString(R.string.keep_app_always_toggle_description)
        } else if (overlayType == DeviceUtils.DeviceSetting.XIAOMI_BATTERYSAVER.value) {// Set up the TextSwitcher
            textSwitcher?.setFactory(viewFactory)
            // Set in and out animations for the TextSwitcher
            val inAnimation = AnimationUtils.loadAnimation(this, android.R.anim.slide_in_left)
            val outAnimation = AnimationUtils.loadAnimation(this, android.R.anim.slide_out_right)
            textSwitcher?.inAnimation = inAnimation
            textSwitcher?.outAnimation = outAnimation
        }

        scheduleRefresh()
        actionButton?.setOnClickListener(ActionClickListener(this, 2))
    }


    /**
     * When unchecked, the switch is hidden, reset to defaultChecked, and a SwitchHideRunnable for
     * it is posted 250 ms later on a fresh Handler.
     */
    fun updateSwitch(switch: Switch?, isChecked: Boolean){
        if(!isChecked){
            switch?.visibility = View.INVISIBLE
            switch?.isChecked = defaultChecked
            Handler().postDelayed(SwitchHideRunnable(switch), 250)
        }
        else{
            switch?.isChecked = defaultChecked}
        }

    /**
     * The Xiaomi overlay animates text instead of switches; the others set both switches to the
     * opposite of defaultChecked before the repeat runnable fires 500 ms later.
     */
    fun scheduleRefresh() {
        if(overlayType == DeviceUtils.DeviceSetting.XIAOMI_BATTERYSAVER.value){
            textSwitcher?.setCurrentText(getString(R.string.add_to_listTitle))
        } else {
            primarySwitch?.isChecked = !defaultChecked
            secondarySwitch?.isChecked = !defaultChecked
        }
        handler = Handler()
        handler?.postDelayed(repeatRunnable,500)
    }

    companion object {
    val DEFAULT_MODE = 0
    }


}
