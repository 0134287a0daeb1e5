package home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import app.adapters.MediaPagerAdapter
import base.BaseFragment
import com.google.android.material.tabs.TabLayout
import com.talredor.iquitos.mainapp.R
import com.talredor.iquitos.mainapp.ui.warm.fragments.RecoveredChatsFragment
import com.talredor.iquitos.mainapp.ui.warm.fragments.RecoveredMediasFragment

/**
 * The old home's screen: the recovered chats and the recovered media as two tabs. The
 * ARG_START_FRAGMENT argument picks the tab first shown: 2 the media, any other the chats.
 */
class HomeFragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_home, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val pager = view.findViewById<ViewPager>(R.id.homePager)
        pager.adapter = MediaPagerAdapter(childFragmentManager).apply {
            addFragment(RecoveredChatsFragment(), getString(R.string.messages))
            addFragment(RecoveredMediasFragment(), getString(R.string.media))
        }
        view.findViewById<TabLayout>(R.id.homeTabs).setupWithViewPager(pager)
        if (arguments?.getInt("ARG_START_FRAGMENT") == 2) {
            pager.currentItem = 1
        }
    }
}
