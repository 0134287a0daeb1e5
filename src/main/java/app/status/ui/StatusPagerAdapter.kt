/*
 * Supplies a ViewPager with fragment pages and their titles from two parallel lists, filled either
 * page by page through addFragment or all at once through the activity constructor.
 */
package app.status.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class StatusPagerAdapter(fragmentManager: FragmentManager) : FragmentStatePagerAdapter(fragmentManager) {
    val fragments: ArrayList<Fragment> = ArrayList<Fragment>()
    val titles: ArrayList<String?> = ArrayList<String?>()

    constructor(activity: FragmentActivity, fragments: List<Fragment>) : this(activity.supportFragmentManager) {
        // Pages given without titles get a null title each, so the two lists stay in step.
        fragments.forEach { addFragment(it, null) }
    }

    override fun getItem(i: Int): Fragment {
        return this.fragments.get(i)
    }

    override fun getCount(): Int {
        return this.fragments.size
    }

    /**
     * Adding to both lists together keeps them the same length, which getPageTitle relies on when
     * it indexes titles with a page position.
     */
    fun addFragment(fragment: Fragment, title: String?) {
        this.fragments.add(fragment)
        this.titles.add(title)
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return this.titles.get(position)
    }
}
