package app.callbacks

import android.view.View
import scheduling.EventUploader
import sync.SyncGuard
import viewcompat.InsetsListener
import viewcompat.WindowInsetsHolder
import yads.af_2
import yads.kb0
import yads.mf1
import yads.ye_2

class PaddingInsetsListener(@JvmField val target: Any?, @JvmField val extra: Any?) : mf1,
    SyncGuard.CriticalBlock<Any?>, InsetsListener {

    override fun onApplyInsets(view: View, windowInsets: WindowInsetsHolder): WindowInsetsHolder {

        // Top and bottom edges are split across two views: target takes top padding, extra takes
        // bottom padding.
        val insets = windowInsets.impl.getInsets(135)

        val targetView = target as View
        targetView.setPadding(
            targetView.getPaddingLeft(),
            insets.top,
            targetView.getPaddingRight(),
            targetView.getPaddingBottom()
        )
        (extra as View).setPadding(
            (extra as View).getPaddingLeft(),
            (extra as View).getPaddingTop(),
            (extra as View).getPaddingRight(),
            insets.bottom
        )
        // Consumed so descendants do not pad for the same insets again.
        return WindowInsetsHolder.CONSUMED

    }

    @Suppress("UNCHECKED_CAST")
    override fun execute(): Any? {
        (target as EventUploader).store.recordAll((extra) as Iterable<Nothing>)
        return null
    }

    override fun invoke(info: Any?) {
        kb0.a(target as ye_2, (extra) as String, info as af_2)
    }

}
