/*
 * Loads the file items for the fragment's media type and file source through the view model's
 * scope. It stores them on the fragment and hands them to the list adapter. Then it hides the
 * loading shimmer and shows the empty-state frames only when nothing was found.
 */
package app.cleaner2

import android.view.View
import androidx.lifecycle.viewModelScope
import app.cleaner.viewmodel.GetFileItemsContinuation
import com.talredor.iquitos.mainapp.ui.cleaner.fragments.CleanerFilesFragment

class BindUiCoroutine(val fragment: CleanerFilesFragment) {
    suspend fun run() {
        val viewModel = fragment.cleanerViewModel
        val mediaType = fragment.mediaType
        val sourceType = fragment.fileSource

        val result = nf.f_2.a(
            viewModel.viewModelScope,
            vf.b_2.d,
            null,
            GetFileItemsContinuation(
                viewModel = viewModel,
                filter = mediaType,
                sorter = sourceType,
            ),
            2
        ).S()

        // A fresh mutable copy is kept on the fragment because the sort and selection listeners
        // read it and replace it later.
        fragment.innerDataList = result.toMutableList()

        fragment.cleanerInnerDetailsAdapter.apply {
            items = fragment.innerDataList
            notifyDataSetChanged()
        }

        fragment.binding.apply {

            // An empty list shows both empty frames, and a single item is enough to hide them.
            val visibilityCondition = fragment.innerDataList.isEmpty()

            listOf(frameEmpty, frameNoMedia).forEach { view ->
                view.visibility = if (visibilityCondition) View.VISIBLE else View.GONE
            }

            shimmerLayout.stopShimmer()
            shimmerLayout.visibility = View.GONE
        }
    }
}
