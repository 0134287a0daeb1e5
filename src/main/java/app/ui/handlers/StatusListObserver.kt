/*
 * Reacts to each new status list. A null list is ignored and an empty list closes the activity.
 * Otherwise the list is shown in reverse order, opened at the item whose name matches the
 * activity's statusName.
 */
package app.ui.handlers

import androidx.lifecycle.Observer
import com.talredor.iquitos.mainapp.ui.status.preview.StatusPreviewActivity
import model.ImageItem

class StatusListObserver(private val activity: StatusPreviewActivity) : Observer<List<ImageItem>?> {
    override fun onChanged(items: List<ImageItem>?) {
        if (items == null) return

        if (items.isEmpty()) {
            activity.finish()
        } else {
            val reversedItems = items.reversed()
            // For example, if the name matches the third reversed item, position 2 is passed with
            // true. No match or a null name gives -1, which passes null with false.
            val newPosition = activity.statusName
                ?.let { statusName -> reversedItems.indexOfFirst { it.name == statusName } }
                ?: -1

            if (newPosition != -1) activity.updateItems(reversedItems, newPosition, true)
            else activity.updateItems(reversedItems, null, false)
        }
    }
}
