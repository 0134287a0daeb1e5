/*
 * When the third category chip is clicked, sorts the fragment's item list with
 * MediaItemComparator, alternating ascending and descending, and gives the new list to the
 * adapter.
 */
package app.cleaner2

import android.view.View
import app.support.MediaItemComparator
import com.talredor.iquitos.mainapp.ui.cleaner.fragments.CleanerFilesFragment

class ThirdCategoryToggleListener(val fragment: CleanerFilesFragment) : View.OnClickListener {
        override fun onClick(view: View?) {
            // If either other category flag is false, both are set back to true and the chipAll
            // and chipFirst chips are unchecked, so those categories sort descending on their next
            // click.
            if (!fragment.firstCategoryChecked || !fragment.secondCategoryChecked) {
                fragment.firstCategoryChecked = true
                fragment.secondCategoryChecked = true
                fragment.binding.chipAll.isChecked = false
                fragment.binding.chipFirst.isChecked = false
            }
            // A true flag means this click sorts descending and clears the flag; a false flag
            // sorts ascending and sets it.
            if (fragment.thirdCategoryChecked) {
                fragment.thirdCategoryChecked = false
                fragment.innerDataList = fragment.innerDataList.sortedWith(MediaItemComparator(descending = true)).toMutableList()
            } else {
                fragment.thirdCategoryChecked = true
                fragment.innerDataList = fragment.innerDataList.sortedWith(MediaItemComparator(descending = false)).toMutableList()
            }
            fragment.cleanerInnerDetailsAdapter.items = fragment.innerDataList
            fragment.cleanerInnerDetailsAdapter.notifyDataSetChanged()
        }
    }
