/*
 * Shows the screen picked by the launching intent inside this fragment's own child container,
 * R.id.fragment_container. On the first creation only, the integer extra EXTRA_START_FRAGMENT
 * chooses the child: a HomeFragment that receives the same code as its ARG_START_FRAGMENT
 * argument, a cleaner, a status saver or a recovered-data screen. Every child goes in through
 * addChildFragment, which replaces whatever the container held.
 */
package com.talredor.iquitos.mainapp.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import base.ScopedFragment
import base.replaceWithFragment
import com.talredor.iquitos.mainapp.R
import com.talredor.iquitos.mainapp.ui.cleaner.fragments.CleanerFragment
import com.talredor.iquitos.mainapp.ui.status.fragments.StatusSaverFragment
import home.HomeFragment
import layouts.FragmentContentBinding
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.closestKodein
import app.recovered.RecoveredDataFragment
import app.support.AppPrefs

class ContentFragment : ScopedFragment(), KodeinAware {
    private lateinit var binding: FragmentContentBinding
    override val kodein by closestKodein()
    /**
     * Created only on first use; in the code here that happens only in the default branch, when
     * AppPrefs.everMonitored is true.
     */
    private val contentFragment by lazy { RecoveredDataFragment() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentContentBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.bottomBar.visibility = View.GONE
        // Runs only on a fresh start; after recreation the child fragment manager has already
        // restored its child, so nothing is added again.
        if(savedInstanceState == null) {
            // A missing extra gives 64, and a missing activity makes startFragment null; both
            // cases fall to the else branch.
            val startFragment = activity?.intent?.getIntExtra(
                "EXTRA_START_FRAGMENT",
                64
            )
            when (startFragment) {
                1,
                2,
                4 -> addChildFragment(
                    HomeFragment().apply {
                        arguments = bundleOf(
                            "ARG_START_FRAGMENT" to
                                    when (startFragment) {
                                        1 -> 1
                                        2 -> 2
                                        4 -> 4
                                        else -> 0
                                    }
                        )
                    }, "e")
                8 -> addChildFragment(CleanerFragment(), CleanerFragment.TAG)
                16 -> {
                    addChildFragment(StatusSaverFragment(),StatusSaverFragment.TAG)
                }
                32 -> {
                    addChildFragment(RecoveredDataFragment(),"e")
                }
                else -> {
                    addChildFragment(HomeFragment(), "e")
                    // Home is added first; when AppPrefs.everMonitored is set, contentFragment is
                    // then passed to replaceWithFragment with the same tag "e".
                    if(AppPrefs.everMonitored) {
                        contentFragment.replaceWithFragment(
                            childFragmentManager, "e"
                        )
                    }
                }
            }
        }
    }

    private fun addChildFragment(
        fragment: Fragment,
        tag: String
    ) {
        // commitAllowingStateLoss lets the transaction run after the host state was saved instead
        // of throwing, but the change can then be lost when that state is restored.
        childFragmentManager.beginTransaction().apply {
            replace(R.id.fragment_container, fragment, tag)
        }.commitAllowingStateLoss()
    }

    companion object {
        val TAG: String = ContentFragment::class.java.simpleName
    }
}
