/*
 * Observes a list and routes it by kind. Kind 0 refreshes an AvailableStatusFragment's shimmer,
 * empty-state views and status adapter. Any other kind hands the list to a
 * RecoveredMediaPreviewActivity with the position of its current media.
 */
package app.status.listeners

import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.DiffUtil
import com.talredor.iquitos.mainapp.ui.status.fragments.AvailableStatusFragment
import com.talredor.iquitos.mainapp.ui.warm.activities.RecoveredMediaPreviewActivity
import com.talredor.iquitos.warm.data.db.entities.WAMediaItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.status.ui.AvailableStatusAdapter
import android.view.View
import model.ImageItem

class ListChangeObserver(
      private val kind: Int,
      private val target: Any
) : Observer<List<*>?> {

      override fun onChanged(o: List<*>?) {
	    when (kind) {
		  0 -> {
			if (o != null) {
			      val fragment = target as AvailableStatusFragment
			      // Kind 0 ignores null lists. The copy is made on the IO dispatcher, then the
			      // view and adapter work is posted back to Main, where views must be touched.
			      fragment.lifecycleScope.launch(Dispatchers.IO) {
				    val list2 = o.toList() as List<ImageItem>
				    launch(Dispatchers.Main) {
					  fragment.binding.apply {
						shimmer.stopShimmer()
						shimmer.visibility = View.GONE
						listOf(avNoSavedStatuses, tvNoSavedStatusHeading).forEach { view ->
						      view.visibility = if (o.isEmpty()) View.VISIBLE else View.GONE
						}
						val adapter = fragment.statusAdapter
						// The diff compares the adapter's old statuses with the new list, so it
						// must run before statuses is replaced. Dispatching afterwards sends
						// item-level inserts, removals and moves instead of a full rebind.
						val statusDiffCallback = AvailableStatusAdapter.StatusDiffCallback(adapter.statuses, list2)
						val diffResult = DiffUtil.calculateDiff(statusDiffCallback)
						adapter.statuses = list2
						diffResult.dispatchUpdatesTo(AdapterListUpdateCallback(adapter))
					  }
				    }
			      }
			}
		  }

		  else -> {
			val list = o!!
			val activity = target as RecoveredMediaPreviewActivity
			// Position of the item whose id matches the activity's media id, or -1
			val i = activity.mediaId?.let { mid ->
			      list.indexOfFirst { (it as WAMediaItem).id == mid }
			} ?: -1

			// If mediaId matches the third item, i is 2 and showMediaItems gets (list, 2, true).
			// With no mediaId or no match, it gets (list, null, false).
			if (i != -1) {
			      activity.showMediaItems(list, i, true)
			} else {
			      activity.showMediaItems(list, null, false)
			}
		  }
	    }
      }
}
