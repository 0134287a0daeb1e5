/*
 * A FragmentPagerAdapter that keeps pages and their tab titles in two parallel lists. addFragment
 * appends to both, so each title sits at the same index as its fragment.
 */
package app.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import base.BaseFragment
import java.util.ArrayList

class MediaPagerAdapter(fm : FragmentManager) : FragmentPagerAdapter(fm) {

    val fragments = ArrayList<Fragment>()
    private val titles = ArrayList<String>()

    override fun getItem(position: Int): Fragment = fragments[position]

    fun addFragment(fragment : BaseFragment, title : String) {
        fragments.add(fragment)
        titles.add(title)
    }

    override fun getCount() = fragments.size

    /**
     * This reads titles by the same index as fragments, so each fragment needs a title added with
     * it.
     */
    override fun getPageTitle(position: Int) = titles[position]

}
