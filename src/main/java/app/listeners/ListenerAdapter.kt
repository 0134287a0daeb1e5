package app.listeners

import android.util.TypedValue
import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.talredor.iquitos.mainapp.R
import com.talredor.iquitos.mainapp.ui.whatsweb.WhatsDeletedActivity

/**
 * Shared listener.
 *
 * As a window insets listener, [target] is a [WhatsDeletedActivity]: its toolbar is grown by the
 * top system bar inset and its root view gets the bottom inset as padding.
 *
 * As a player event, [mode] 0 passes the play-when-ready flag and playback state held by [target]
 * to the listener; any other mode passes the playback suppression reason held by [target].
 */
class ListenerAdapter(val target: Any, val mode: Int) :
    Y6.r_2.a_2<Any>, OnApplyWindowInsetsListener, j2.l.a_2<Any> {

    /**
     * Casts are unchecked: a mode 0 target that is not the expected playback holder throws
     * ClassCastException here.
     */
    override fun invoke(listener: Any) {
        when (mode) {
            0 -> {
                val playbackInfo = target as g6.p0_2
                (listener as g6.r0_2.c_2).onPlayerStateChanged(playbackInfo.l, playbackInfo.e)
            }
            else -> {
                (listener as g2.y_2).onPlaybackSuppressionReasonChanged((target as p2.W_2).n)
            }
        }
    }

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        val tv = TypedValue()
        // Prefers the theme's actionBarSize; the dimen resource is the fallback when the theme
        // does not resolve it.
        val actionBarHeight =
            (target as WhatsDeletedActivity).theme.resolveAttribute(
                android.R.attr.actionBarSize,
                tv,
                true
            ).let {
                if (it) {
                    TypedValue.complexToDimensionPixelSize(tv.data, target.resources.displayMetrics)
                } else {
                    target.resources.getDimensionPixelSize(R.dimen.default_actionbar_height)
                }
            }
        target.binding.toolbar.layoutParams.apply {
            // Toolbar height is the bar height plus the top inset, so content keeps full bar
            // height below the status bar.
            height = actionBarHeight + bars.top
        }.also {
            // Reassigning layoutParams requests a new layout; mutating the object alone would not.
            target.binding.toolbar.layoutParams = it
        }.also {
            // Top padding pushes toolbar content below the status bar inside the taller toolbar.
            target.binding.toolbar.setPadding(0, bars.top, 0, 0)
        }
        target.binding.root.apply {
            // Only the bottom padding changes; left, top and right keep their current values.
            setPadding(paddingLeft, paddingTop, paddingRight, bars.bottom)
        }
        // Insets are returned unconsumed, so child views still receive them.
        return insets
    }
}
