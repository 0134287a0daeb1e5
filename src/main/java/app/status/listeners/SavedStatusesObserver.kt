/*
 * Applies each non-null saved-status list to a SavedStatusFragment. It hides the shimmer, shows
 * the empty-state views only for an empty list, and replaces the adapter's statuses.
 */
package app.status.listeners

import android.view.View
import androidx.lifecycle.Observer
import com.talredor.iquitos.mainapp.ui.status.fragments.SavedStatusFragment
import model.ImageItem

class SavedStatusesObserver(private val savedFragment: SavedStatusFragment) : Observer<List<*>?> {
	override fun onChanged(o: List<*>?) {
		if (o == null) return
		val fragment = savedFragment
		fragment.binding.apply {
			shimmer.stopShimmer()
			shimmer.visibility = View.GONE
			listOf(avNoSavedStatuses, tvNoSavedStatusHeading).forEach { view ->
				view.visibility = if (o.isEmpty()) View.VISIBLE else View.GONE
			}
		}
		@Suppress("UNCHECKED_CAST")
		fragment.savedStatusAdapter.statuses = o as List<ImageItem>
		// The whole list is rebound rather than diffed, so every row redraws on each change.
		fragment.savedStatusAdapter.notifyDataSetChanged()
	}
}
