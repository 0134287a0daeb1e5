package app.callbacks

import android.util.TypedValue
import android.view.View
import com.talredor.iquitos.mainapp.ui.settings.SettingsActivity
import listeners.ListenerRegistry
import media.PlaybackStatus
import playback.PlaybackListener
import viewcompat.InsetsListener
import viewcompat.WindowInsetsHolder
import yads.me2
import yads.mf1
import yads.q20
import yads.wn0

class SettingsInsetsListener(@JvmField val target: Any?, @JvmField val kind: Int) : mf1,
    InsetsListener, com.applovin.impl.s4_2.b_2, ListenerRegistry.Event<Any?> {

    /**
     * Kind 0 forwards to wn0; any other kind reports the playback state to the listener.
     */
    override fun invoke(info: Any?) {
        when (kind) {
            0 -> wn0.a(target as q20, info as me2)
            else -> (info as PlaybackListener).onPlaybackStateChanged((target as PlaybackStatus).playbackState)
        }
    }

    override fun onApplyInsets(p0: View, p1: WindowInsetsHolder): WindowInsetsHolder {
        val insets = p1.impl.getInsets(7)
        val tv = TypedValue()
        val activity = target as SettingsActivity
        // Same sizing as the chat screen: theme action bar size, or a fixed dimension when the
        // attribute does not resolve.
        val actionBarHeight =
            if (activity.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
                TypedValue.complexToDimensionPixelSize(tv.data, activity.getResources().getDisplayMetrics())
            } else {
                activity.getResources().getDimensionPixelSize(2131165186)
            }
        val layoutParams = activity.binding.toolbarWrapper.getLayoutParams()
        val top = insets.top
        // The toolbar wrapper covers the top inset plus the bar height, and its top padding keeps
        // content below the inset.
        layoutParams.height = actionBarHeight + top
        activity.binding.toolbarWrapper.setLayoutParams(layoutParams)
        activity.binding.toolbarWrapper.setPadding(0, top, 0, 0)
        val parentLayout = activity.binding.parentLayout
        // Bottom padding keeps settings content clear of the bottom inset; other sides keep their
        // current padding.
        parentLayout.setPadding(
            parentLayout.getPaddingLeft(),
            parentLayout.getPaddingTop(),
            parentLayout.getPaddingRight(),
            insets.bottom
        )
        // Insets are returned unconsumed, so descendants also receive them.
        return p1
    }

    override fun a(
        p0: Boolean,
        p1: Any?,
        p2: Any?,
    ) {
        com.applovin.impl.w1_2.g(target as com.applovin.impl.w1_2, p0, p1 as Void?, p2 as Void?)
    }
}
