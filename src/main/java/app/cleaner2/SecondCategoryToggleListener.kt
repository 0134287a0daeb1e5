/*
 * When the second category chip is clicked, sorts the fragment's item list by that category,
 * alternating ascending and descending, and gives the new list to the adapter.
 */
package app.cleaner2

import android.view.View
import app.support.SecondCategoryComparator
import com.talredor.iquitos.mainapp.ui.cleaner.fragments.CleanerFilesFragment

class SecondCategoryToggleListener(val fragment: CleanerFilesFragment) : View.OnClickListener {
        override fun onClick(view: View?) {
            // If either other category flag is false, both are set back to true and the chipAll
            // and chipThird chips are unchecked, so those categories sort descending on their next
            // click.
            if (!fragment.firstCategoryChecked || !fragment.thirdCategoryChecked) {
                fragment.firstCategoryChecked = true
                fragment.thirdCategoryChecked = true
                fragment.binding.chipAll.isChecked = false
                fragment.binding.chipThird.isChecked = false
            }
            // A true flag means this click sorts descending and clears the flag; a false flag
            // sorts ascending and sets it.
            if (fragment.secondCategoryChecked) {
                fragment.secondCategoryChecked = false
                fragment.innerDataList = fragment.innerDataList.sortedWith(SecondCategoryComparator(descending = true)).toMutableList()
            } else {
                fragment.secondCategoryChecked = true
                fragment.innerDataList = fragment.innerDataList.sortedWith(SecondCategoryComparator(descending = false)).toMutableList()
            }
            fragment.cleanerInnerDetailsAdapter.items = fragment.innerDataList
            fragment.cleanerInnerDetailsAdapter.notifyDataSetChanged()
        }
    }
