/*
 * Selects or deselects every item in the fragment's list when the select-all chip changes. It
 * keeps the selected item set and their total byte size in step with the item flags. It also
 * updates the chip label and the clean button's text and colors.
 */
package app.cleaner2

import android.text.format.Formatter
import android.widget.CompoundButton
import androidx.core.content.ContextCompat
import com.talredor.iquitos.mainapp.R
import com.talredor.iquitos.mainapp.ui.cleaner.fragments.CleanerFilesFragment

class SelectAllCheckedListener(val fragment: CleanerFilesFragment) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        if (isChecked) {
            // The set is cleared before refilling so no item is counted twice when all are
            // selected again. For items of 1,000 and 2,500 bytes, selectedSize ends at 3,500.
            fragment.selectedItems.clear()
            fragment.selectedSize = 0
            for (item in fragment.innerDataList) {
                item.isSelected = true
                fragment.selectedItems.add(item)
                fragment.selectedSize += item.fileSize
            }
            fragment.binding.selectAllChip.text = fragment.getString(R.string.deselect_all)
        } else {
            fragment.selectedItems.clear()
            for (item in fragment.innerDataList) {
                item.isSelected = false
            }
            fragment.binding.selectAllChip.text = fragment.getString(R.string.select_all)
            fragment.selectedSize = 0
        }

        // Only the items' selection flags changed, so the adapter is redrawn without being given a
        // new list.
        fragment.cleanerInnerDetailsAdapter.notifyDataSetChanged()

        // Any selection shows the formatted total on the button in enabled colors. No selection
        // restores the plain label, the disabled tint and gray text. Each color step is skipped
        // while the fragment has no context.
        if (fragment.selectedItems.size > 0) {
            val selectedSizeString = Formatter.formatShortFileSize(fragment.context, fragment.selectedSize)
            fragment.binding.actionButton.text = fragment.getString(R.string.clean_now_size, selectedSizeString)
            fragment.context?.let { context ->
                val textColor = ContextCompat.getColor(context, R.color.cleaner_text_color)
                fragment.binding.actionButton.setTextColor(textColor)
            }
            fragment.context?.let { context ->
                fragment.binding.actionButton.backgroundTintList = ContextCompat.getColorStateList(context, R.color.clean_btn_color_enabled)
            }
        } else {
            fragment.context?.let { context ->
                fragment.binding.actionButton.backgroundTintList = ContextCompat.getColorStateList(context, R.color.clean_btn_color_disabled)
            }
            fragment.binding.actionButton.text = fragment.getString(R.string.clean_now)
            fragment.context?.let { context ->
                val textColor = ContextCompat.getColor(context, android.R.color.darker_gray)
                fragment.binding.actionButton.setTextColor(textColor)
            }
        }
    }
}
