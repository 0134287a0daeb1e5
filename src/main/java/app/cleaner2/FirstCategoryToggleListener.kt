/*
 * When the first category chip is clicked, sorts the fragment's item list by that category,
 * alternating ascending and descending, and gives the new list to the adapter.
 */
package app.cleaner2

import android.view.View
import com.talredor.iquitos.mainapp.ui.cleaner.fragments.CleanerFilesFragment

class FirstCategoryToggleListener(val fragment: CleanerFilesFragment) : View.OnClickListener {
        override fun onClick(view: View?) {
            // If either other category flag is false, both are set back to true and two chips are
            // unchecked, so those categories sort descending on their next click.
            if (!fragment.secondCategoryChecked || !fragment.thirdCategoryChecked) {
                fragment.secondCategoryChecked = true
                fragment.thirdCategoryChecked = true
                fragment.binding.chipFirst.isChecked = false
                fragment.binding.chipThird.isChecked = false
            }
            // The flag holds the next direction: when it is false the click sorts ascending and
            // sets it, so the following click sorts descending.
            if (fragment.firstCategoryChecked) {
                fragment.firstCategoryChecked = false
                fragment.innerDataList = fragment.innerDataList.sortedWith(FirstCategoryDescendingComparator()).toMutableList()
            } else {
                fragment.firstCategoryChecked = true
                fragment.innerDataList = fragment.innerDataList.sortedWith(FirstCategoryAscendingComparator()).toMutableList()
            }
            fragment.cleanerInnerDetailsAdapter.items = fragment.innerDataList
            fragment.cleanerInnerDetailsAdapter.notifyDataSetChanged()
        }
    }
