package app.callbacks

import android.view.View
import app.chat.RecoveredMediaDeleteListener
import com.talredor.iquitos.mainapp.ui.warm.activities.RecoveredMediaPreviewActivity
import com.yandex.div.core.view2.errors.ErrorView
import dialogs.ConfirmDialog
import mediapreview.MediaPreviewActivity
import yads.p61

class ClickDispatcher2(@JvmField val target: Any?, @JvmField val which: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (which) {
            0 -> p61.a(target as p61, v)
            1 -> {
                val screen = target as MediaPreviewActivity
                // The delete action targets the page currently shown in the pager.
                val currentItem = screen.binding.viewPager.getCurrentItem()
                val activity = screen as RecoveredMediaPreviewActivity
                val item = activity.getMediaItem(currentItem)
                // No dialog is shown when that page has no media item.
                if (item != null) {
                    ConfirmDialog.build(activity, RecoveredMediaDeleteListener(activity, item)).show()
                }
            }
            else -> ErrorView.b(target as ErrorView, v)
        }
    }

}
