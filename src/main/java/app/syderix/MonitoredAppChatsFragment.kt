package app.syderix

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentManager
import com.talredor.iquitos.mainapp.R
import com.talredor.iquitos.mainapp.ui.warm.monitoredapps.MonitoredAppRecoveredChatFragment
import app.adapters.MediaPagerAdapter
import app.binding.TabsBinding
import app.ui.BaseFragment

class MonitoredAppChatsFragment : BaseFragment() {

    private lateinit var binding: TabsBinding

    companion object {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Set again on every view creation, so it always refers to the current view.
        binding = TabsBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val toolbar: Toolbar? =
            activity?.findViewById(R.id.toolbar)
        toolbar?.title = getString(R.string.chats)
        val adapter = MediaPagerAdapter(
            if (fragmentManager != null) {
                fragmentManager as FragmentManager
            } else {
                childFragmentManager
            }
        )
        adapter.apply {
            // Only one page is added, so the pager shows a single tab.
            addFragment(MonitoredAppRecoveredChatFragment(), getString(R.string.app_name))
        }
        binding.viewPager.adapter = adapter
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        // setupWithViewPager fills tab text from the adapter's titles, and this sets the first
        // tab's text afterwards.
        binding.tabLayout.getTabAt(0)?.setText(R.string.app_name)
        arguments?.apply {
            // Start page 1 selects the first tab
            when (getInt("ARG_START_FRAGMENT")) {
                // Any other value leaves the pager on its default page.
                1 -> binding.viewPager.currentItem = 0
            }
        }
        binding.button.setOnClickListener(ButtonClickListener(this))
    }
}
