package app.callbacks

import android.os.Bundle
import android.util.Log
import android.view.View
import color.DoubleTransform
import color.TransferParams
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import java.io.IOException
import player.MediaPlayer
import util.ListenerGroup
import viewcompat.InsetsListener
import viewcompat.WindowInsetsHolder
import yads.km
import yads.kz
import yads.qv2

/**
 * One adapter serves several callback interfaces; each override casts target to the type it
 * expects, so a mismatched target fails with ClassCastException only when that callback fires.
 */
class MultiCallbackAdapter(@JvmField val target: Any?) :
    kz, Continuation<Any?, Any?>, ListenerGroup.Event<Any?>, DoubleTransform, InsetsListener {

    override fun onApplyInsets(view: View, windowInsets: WindowInsetsHolder): WindowInsetsHolder {
        // The inset type mask 135 is passed as it stands; only its bottom edge is used here.
        val insets = windowInsets.impl.getInsets(135)
        val targetView = target as View
        targetView.setPadding(
            targetView.paddingLeft,
            targetView.paddingTop,
            targetView.paddingRight,
            insets.bottom
        )
        // Returning CONSUMED stops child views from receiving these insets, so only this view pads
        // for them.
        return WindowInsetsHolder.CONSUMED
    }

    override fun transform(d: Double): Double {
        val params = target as TransferParams
        val scale = params.scale
        // Piecewise curve: inputs at or above threshold take the power branch, inputs below take
        // the linear segment.
        if (d >= params.threshold) {
            return Math.pow(scale * d + params.offset, params.gamma) + params.powerOffset
        }
        return params.linearSlope * d + params.linearOffset
    }

    override fun e() {
        qv2.a(target as km)
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(listener: Any?) {
        (listener as MediaPlayer.Listener).onCues(target as List<Nothing>)
    }

    override fun then(task: Task<Any?>): Any? {
        val result = task.getResult(IOException::class.java) as Bundle?
        if (result == null) {
            throw IOException("SERVICE_NOT_AVAILABLE")
        }
        // Checked in order: a registration id wins over "unregistered", which wins over any error.
        val registrationId = result.getString("registration_id")
        if (registrationId != null) {
            return registrationId
        }
        val unregistered = result.getString("unregistered")
        if (unregistered != null) {
            return unregistered
        }
        val error = result.getString("error")
        // "RST" maps to a distinct reset error so callers can tell it apart from other failures.
        if ("RST" == error) {
            throw IOException("INSTANCE_ID_RESET")
        }
        if (error != null) {
            throw IOException(error)
        }
        // A bundle with none of the expected keys is logged with a stack trace, then reported as
        // unavailable.
        Log.w("FirebaseMessaging", "Unexpected response: $result", Throwable())
        throw IOException("SERVICE_NOT_AVAILABLE")
    }
}
