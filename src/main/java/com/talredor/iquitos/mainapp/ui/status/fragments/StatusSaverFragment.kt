/*
 * Hosts two tabs, available statuses and saved images, in a ViewPager, and runs the storage
 * permission flow. onCreateView looks up the pager, tabs and button. onViewCreated then sets
 * statusLoader's callbacks and builds the pager, and onActivityCreated labels the button and
 * requests permissions. When everything is granted on Android 11 or later and no folder location
 * is stored, the button is shown so the user can pick one. Activity results come back through
 * permissionLauncher, which is registered while the fragment is constructed, as
 * registerForActivityResult requires.
 */
package com.talredor.iquitos.mainapp.ui.status.fragments

import app.status.ui.StatusPagerAdapter
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.viewpager.widget.ViewPager
import base.BaseFragment
import com.google.android.material.button.MaterialButton
import com.google.android.material.tabs.TabLayout
import com.talredor.iquitos.mainapp.R
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.closestKodein
import org.kodein.di.generic.instance
import app.callbacks.ActivityResultHandler
import app.permission.MultiplePermissionsRequester
import app.status.listeners.LaunchIntentClickListener
import app.status.listeners.PermissionsResultLambda
import app.status.listeners.StatusSaverContentLambda
import app.support.AppPrefs
import app.support.PermissionList
import status.StatusSaverViewModelFactory

class StatusSaverFragment : BaseFragment(), KodeinAware {

    /**
     * Implemented by the host activity when it wants the toolbar title set. onResume checks for
     * it.
     */
    interface ToolbarTitleListener {
        fun setToolbarTitle(title: String)
    }

    companion object {
        val TAG: String = StatusSaverFragment::class.java.simpleName
    }

    private var viewPager: ViewPager? = null
    private var tabLayout: TabLayout? = null
    var button: MaterialButton? = null
    override val kodein by closestKodein()

    private val viewModelFactory: StatusSaverViewModelFactory by instance()

    /**
     * Used by onAllGranted to decide whether a picked folder is needed.
     */
    val isApi30Plus = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
    private val isApi33Plus = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU

    val permissionLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityResultHandler(this, 1)::onActivityResult)

    /**
     * Set when the folder picker is launched, so only its result is taken as the status folder.
     */
    var awaitingFolderAccess = false

    /**
     * Created on first access, which is the callback setup in onViewCreated. It asks for
     * PermissionList.requiredPermissions().
     */
    val statusLoader: MultiplePermissionsRequester by lazy {
        MultiplePermissionsRequester(this, PermissionList.requiredPermissions())
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Both branches set the same text, so from API 30 the button reads select_folder. Below
        // that, the text from the layout is left as it is.
        if (isApi33Plus) {
            button?.text = getString(R.string.select_folder)
        } else if (isApi30Plus) {
            button?.text = getString(R.string.select_folder)
        }

        // The outcome is delivered to the callbacks assigned in onViewCreated.
        statusLoader.requestPermissions()
    }

    /**
     * Tab order is fixed: index 0 is available statuses and index 1 is saved images. The adapter
     * uses childFragmentManager, so both page fragments belong to this fragment.
     */
    fun setupViewPager() {
        val pagerAdapter = StatusPagerAdapter(childFragmentManager)

        val availableStatusFragment = AvailableStatusFragment()
        val availableStatusTitle = getString(R.string.available_status)
        pagerAdapter.addFragment(availableStatusFragment, availableStatusTitle)

        val savedStatusFragment = SavedStatusFragment()
        val savedStatusTitle = getString(R.string.saved_images)
        pagerAdapter.addFragment(savedStatusFragment, savedStatusTitle)

        viewPager?.adapter = pagerAdapter
        tabLayout?.setupWithViewPager(viewPager)

        // setupWithViewPager recreates the tabs from the adapter. These calls then set the titles
        // explicitly by index, so they must follow it.
        tabLayout?.getTabAt(0)?.setText(R.string.available_status)
        tabLayout?.getTabAt(1)?.setText(R.string.saved_images)

    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Inflate the layout for this fragment
        val root = inflater.inflate(R.layout.fragment_status_saver, container, false)

        // findViewById returns null when an id is absent. The fields are therefore nullable and
        // are used with ?. everywhere.
        viewPager = root?.findViewById(R.id.viewPager)
        tabLayout = root?.findViewById(R.id.tabLayout)
        button = root?.findViewById(R.id.button)


        return root
    }

    override fun onResume() {
        super.onResume()

        // The title is reapplied on every resume, and only when the activity implements the
        // listener.
        if (activity is ToolbarTitleListener) {
            (activity as? ToolbarTitleListener)?.setToolbarTitle(getString(R.string.title_status_saver))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Callbacks are assigned before requestPermissions() is called in onActivityCreated.
        statusLoader.apply {
            // From Android 11 the statuses come through a picked folder: until one is stored the
            // button asks for it.
            onAllGranted = {
                if (isApi30Plus && AppPrefs.documentTreeLocation.isEmpty()) {
                    // Only this path makes the button visible. Otherwise it keeps the visibility
                    // from the layout.
                    button?.visibility = View.VISIBLE
                    button?.setOnClickListener(LaunchIntentClickListener(this@StatusSaverFragment))
                }
            }
            // Intentionally does nothing with the per-permission results.
            onPermissionsResult = { _, _ -> }
            onShowRationale = StatusSaverContentLambda(0, this@StatusSaverFragment)
            onPermissionsDenied = PermissionsResultLambda(this@StatusSaverFragment)
        }
        // The pager is built whatever the permission outcome turns out to be.
        setupViewPager()
    }
}
