package adapters

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.talredor.iquitos.mainapp.R
import com.talredor.iquitos.mainapp.ui.cleaner.fragments.CleanerFilesFragment

/**
 * The two tabs of a cleaner category: its received files and its sent files.
 */
class CleanerPagerAdapter(val context: Context, fm: FragmentManager, val type: String) :
    FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private val directions = arrayOf("Received", "Sent")

    override fun getCount(): Int = directions.size

    override fun getItem(position: Int): Fragment =
        CleanerFilesFragment.newInstance(type, directions[position])

    override fun getPageTitle(position: Int): CharSequence =
        context.getString(if (position == 0) R.string.received else R.string.sent)
}
