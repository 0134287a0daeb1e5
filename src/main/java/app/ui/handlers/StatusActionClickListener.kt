package app.ui.handlers

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.viewModelScope
import com.talredor.iquitos.mainapp.ui.status.preview.StatusPreviewActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Action 0 needs a StatusPreviewActivity; the cast fails otherwise. (The ad SDK's inspector action
 * is not part of this build.)
 */
class StatusActionClickListener(
    private val activity: AppCompatActivity,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                val myActivity = activity as StatusPreviewActivity
                val currentItemIndex = myActivity.binding.pager.currentItem
                myActivity.getItemAt(currentItemIndex)?.let { item ->
                    // With only one item left there is nothing more to preview afterwards
                    if (myActivity.mediaPreviewViewPagerAdapter.items.size == 1) {
                        val viewModel = myActivity.statusPreviewViewModel
                        // The deletion runs on the view model scope, so it keeps going after
                        // finish() destroys the activity.
                        viewModel.viewModelScope.launch(Dispatchers.IO) {
                            viewModel.deleteStatus(item)
                        }
                        myActivity.finish()
                    } else {
                        val viewModel = myActivity.statusPreviewViewModel
                        viewModel.viewModelScope.launch(Dispatchers.IO) {
                            viewModel.deleteStatus(item)
                        }
                    }
                }
            }
        }
    }
}
