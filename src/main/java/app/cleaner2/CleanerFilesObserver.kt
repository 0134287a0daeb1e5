/*
 * Reacts to each non-null files list by hiding the loading and shimmer views, filling the size and
 * count texts, animating the count, handing the list to the details adapter and finally showing
 * the content layout. The observer keeps no state of its own and writes straight into the
 * fragment's binding and adapter on every update; bindUiCoroutine attaches it with the fragment's
 * view lifecycle owner.
 */
package app.cleaner2

import android.animation.ValueAnimator
import android.text.format.Formatter
import android.view.View
import androidx.lifecycle.Observer
import app.cleaner.CleanerFolderItem
import com.talredor.iquitos.mainapp.R
import com.talredor.iquitos.mainapp.ui.cleaner.fragments.CleanerFragment

class CleanerFilesObserver(private val fragment: CleanerFragment) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        // A null value changes nothing, so the loading views stay on screen.
        if (t != null) {
            @Suppress("UNCHECKED_CAST")
            val filesList = t as List<CleanerFolderItem>
            fragment.binding.loadingView.visibility = View.GONE
            fragment.binding.shimmerLayout.stopShimmer()
            fragment.binding.shimmerLayout.visibility = View.GONE

            // Total bytes across all folders, e.g. folders of 1000 and 500 give 1500 before
            // formatting.
            val size = filesList.sumOf { it.size }
            val sizeFormatted =
                Formatter.formatShortFileSize(
                    fragment.context,
                    size,
                )
            fragment.binding.totalSizeText.text = sizeFormatted

            val files = filesList.sumOf { it.count }
            // The count text is set at once; the animator below then drives the same view through
            // its listener.
            val filesToClean = fragment.getString(R.string.files_to_clean, files.toString())
            fragment.binding.filesCountText.text = filesToClean

            val filesCountText = fragment.binding.filesCountText
            try {
                // Runs from 0 to the total file count over 1200 ms; any exception here is only
                // printed, so the list still reaches the adapter.
                val animator =
                    ValueAnimator.ofInt(0, filesList.sumOf { it.count }.toInt())

                val duration: Long = 1200
                animator.duration = duration
                animator.addUpdateListener(
                    TextAnimationUpdateListener(
                        payload = fragment.getString(R.string.this_files_to_clean),
                        textView = filesCountText,
                    )
                )
                animator.start()
            } catch (e: Exception) {
                e.printStackTrace()
            }

            fragment.cleanerDetailsAdapter.items = filesList
            // The whole list is replaced, so every row is rebound.
            fragment.cleanerDetailsAdapter.notifyDataSetChanged()

            fragment.binding.contentLayout.visibility = View.VISIBLE
        }
    }
}
