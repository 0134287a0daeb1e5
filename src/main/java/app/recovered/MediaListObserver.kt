/*
 * Observer for the fragment's media list. Each non-null emission is stored on the fragment, then
 * switches between the empty-state views and the list with its filterer. For a non-empty list it
 * also rebuilds the timeline decoration, and every emission ends by handing the list to the
 * adapter.
 */
package app.recovered

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.ui.decoration.TimelineItemDecoration
import androidx.lifecycle.Observer
import com.talredor.iquitos.mainapp.R
import com.talredor.iquitos.mainapp.ui.warm.fragments.RecoveredMediasFragment
import com.talredor.iquitos.warm.data.db.entities.WAMediaItem
import timeline.TimelineDataProvider

class MediaListObserver(private val fragment: RecoveredMediasFragment) : Observer<List<WAMediaItem>?> {

    override fun onChanged(it: List<WAMediaItem>?): Unit {
        it ?: return


        // Stored before the branch because TimelineDataProvider and the adapter update below both
        // read fragment.mediaItems.
        fragment.mediaItems = it

        when {
            it.isEmpty() -> fragment.binding.apply {
                emptyMessage.isVisible = true
                noMediaImage.isVisible = true
                noMediaNotice.isVisible = true
                fetchingNotice.isVisible = true
                mediaList.isVisible = false
                mediaFilterer.isVisible = false

                // Context is null once the fragment is detached, so the background color is
                // skipped instead of failing.
                fragment.context?.let {
                    rootLayout.setBackgroundColor(ContextCompat.getColor(it, R.color.dark_purple))
                }


            }
            else -> fragment.binding.apply {

                emptyMessage.isVisible = false
                noMediaImage.isVisible = false
                noMediaNotice.isVisible = false
                fetchingNotice.isVisible = false
                mediaList.isVisible = true
                mediaFilterer.isVisible = true
                fragment.context?.let {
                    rootLayout.setBackgroundColor(ContextCompat.getColor(it, R.color.dark_purple))
                }
                // Drops the most recently added decoration, so each non-empty emission replaces
                // the previous one rather than stacking another; with a count of 1, index 0 is
                // removed.
                if(mediaList.itemDecorationCount>0) {
                    mediaList.removeItemDecorationAt(mediaList.itemDecorationCount - 1)
                }
                val adapterTest = TimelineDataProvider(fragment.mediaItems,fragment)

                // Sticky timeline headers are only added when the list view has its attributes
                mediaList.b?.let {
                    val timelineItemDecoration =
                        TimelineItemDecoration(mediaList.context, adapterTest, it)
                    mediaList.addItemDecoration(timelineItemDecoration)
                }

            }
        }

        // This also runs for an empty list, so the adapter is emptied too.
        fragment.mediaAdapter.updateMediaList(fragment.mediaItems)
    }
}
