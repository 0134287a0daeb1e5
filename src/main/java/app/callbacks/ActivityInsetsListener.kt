package app.callbacks

import android.util.TypedValue
import android.view.View
import color.DoubleTransform
import color.TransferParams
import com.google.firebase.messaging.FirebaseMessagingRegistrar
import com.talredor.iquitos.mainapp.ui.warm.activities.ChatActivity
import components.ComponentCreator
import components.ComponentScope
import components.QualifiedKey
import events.EventCallback
import listeners.ListenerRegistry
import player.MediaPlayer
import player.PlaybackSnapshot
import util.ListenerGroup
import viewcompat.InsetsListener
import viewcompat.WindowInsetsHolder
import yads.af_2
import yads.kb0
import yads.mf1
import yads.ye_2

class ActivityInsetsListener(@JvmField val target: Any?, @JvmField val kind: Int) : mf1,
    ComponentCreator<Any?>, InsetsListener, ListenerGroup.Event<Any?>, DoubleTransform,
    ListenerRegistry.Event<Any?> {

    /**
     * Event context is ignored; the items list becomes target with kind 6, which invoke handles as
     * the cast-only default.
     */
    constructor(eventContext: EventCallback.EventContext?, items: List<*>?) : this(items, 6)

    override fun create(scope: ComponentScope): Any? {
        return FirebaseMessagingRegistrar.a(target as QualifiedKey, scope)
    }

    override fun onApplyInsets(view: View, windowInsets: WindowInsetsHolder): WindowInsetsHolder {
        // Mask 7 is passed as it stands; its top edge sizes the toolbar and its bottom edge pads
        // the container.
        val insets = windowInsets.impl.getInsets(7)

        val tv = TypedValue()
        val activity = target as ChatActivity

        // Uses the theme's action bar size when it resolves, otherwise a fixed dimension resource.
        val actionBarHeight =
            if (activity.getTheme()
                    .resolveAttribute(android.R.attr.actionBarSize, tv, true)
            ) {
                TypedValue.complexToDimensionPixelSize(
                    tv.data,
                    activity.getResources().getDisplayMetrics()
                )
            } else {
                activity.getResources().getDimensionPixelSize(2131165186)
            }

        val layoutParams = activity.binding.toolbarWrapper.getLayoutParams()
        val top = insets.top
        // The wrapper grows by the top inset so the toolbar keeps its full height below the status
        // bar; e.g. 56 px bar plus 24 px inset gives 80 px.
        layoutParams.height = actionBarHeight + top
        activity.binding.toolbarWrapper.setLayoutParams(layoutParams)

        // Top padding pushes toolbar content out from under the inset that the extra height
        // covers.
        activity.binding.toolbarWrapper.setPadding(0, top, 0, 0)

        val container = activity.binding.container
        container.setPadding(
            container.getPaddingLeft(),
            container.getPaddingTop(),
            container.getPaddingRight(),
            insets.bottom
        )
        // Insets are returned unconsumed so child views still see them.
        return windowInsets
    }

    override fun invoke(info: Any?) {
        when (kind) {
            0 -> kb0.c(target as ye_2, info as af_2)
            3 -> (info as MediaPlayer.Listener).onParametersChanged((target as PlaybackSnapshot).params.current)
            else -> info as EventCallback
        }
    }

    override fun transform(p0: Double): Double {
        val params = target as TransferParams
        // Unlike the transform in MultiCallbackAdapter, neither branch adds an offset after the
        // curve.
        if (p0 >= params.threshold) return Math.pow(params.scale * p0 + params.offset, params.gamma)
        else return params.linearSlope * p0
    }
}
