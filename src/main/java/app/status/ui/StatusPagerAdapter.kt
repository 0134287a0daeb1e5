package app.status.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

/**
 * Pager whose pages come from `fragments`. Pages are looked up by index, so `fragments` and
 * `titles` need to be filled in the same order.
 */
class StatusPagerAdapter(fragmentManager: FragmentManager) : FragmentStatePagerAdapter(fragmentManager) {
    val fragments: ArrayList<Fragment> = ArrayList<Fragment>()
    val titles: ArrayList<String?> = ArrayList<String?>()

    /**
     * An index outside `fragments` throws IndexOutOfBoundsException.
     */
    override fun getItem(i: Int): Fragment {
        return this.fragments.get(i)
    }

    override fun getCount(): Int {
        return this.fragments.size
    }
}
