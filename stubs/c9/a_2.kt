// Stand-in for the outside intro library's slide adapter (obfuscated): [e] holds the slides.
package c9

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import d9.d_2

class a_2(activity: FragmentActivity) : FragmentStateAdapter(activity) {
    @JvmField val e = ArrayList<d_2>()

    override fun getItemCount(): Int = e.size

    override fun createFragment(position: Int): Fragment = e[position].a
}
