package app.cleaner.list

import android.widget.CompoundButton
import app.cleaner.CleanerFileDetail

/**
 * Marks a picture or video selected or not and updates the fragment's selection summary.
 */
class MediaCheckedListener(
    val adapter: CleanerFilesAdapter,
    val holder: CleanerFilesAdapter.MediaItemHolder,
    val fileDetail: CleanerFileDetail
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        fileDetail.isSelected = isChecked
        adapter.fragment?.updateSelectionSummary(fileDetail)
    }
}
