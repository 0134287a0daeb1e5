/*
 * Shows recovered data as pages in a view pager, topped by an alert while the notification
 * listener service is not running. onCreateView binds the layout views and onViewCreated inflates
 * the alert and fills the pager. onResume then adds or removes the alert on every resume.
 * SwitchClickListener calls back into removeBackgroundServiceAlert and backgroundServiceDialog, so
 * these members are shared with it.
 */
package app.recovered

import app.adapters.MediaPagerAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.viewpager.widget.ViewPager
import base.BaseFragment
import com.google.android.material.button.MaterialButton
import com.google.android.material.tabs.TabLayout
import com.talredor.iquitos.mainapp.R
import com.talredor.iquitos.mainapp.ui.warm.fragments.RecoveredChatsFragment
import com.talredor.iquitos.mainapp.ui.warm.fragments.RecoveredMediasFragment
import com.talredor.iquitos.mainapp.ui.warm.monitoredapps.MonitoredAppRecoveredChatFragment
import com.talredor.iquitos.mainapp.ui.whatsweb.WhatsDeletedActivity
import com.talredor.iquitos.warm.services.WarmNotificationListenerService
import dialogs.BackgroundServiceDialog

class RecoveredDataFragment : BaseFragment() {

    /**
     * Inflated in onViewCreated rather than onCreateView, then attached to or detached from
     * topAlertView as the service state changes.
     */
    lateinit var backgroundServiceNotRunningAlert: View
    lateinit var topAlertView: LinearLayout
    lateinit var btnSelectApps: MaterialButton
    lateinit var viewPager: ViewPager
    lateinit var tabs: TabLayout
    /**
     * Lazy so the dialog is built only on first use; callers hold the Lazy itself and read .value.
     */
    val backgroundServiceDialog = lazy { BackgroundServiceDialog() }

    /**
     * The dialog is dismissed only if added, and dismissAllowingStateLoss avoids an exception
     * after state is saved. removeView does nothing when the alert is not a child.
     */
    fun removeBackgroundServiceAlert() {
        if (backgroundServiceDialog.value.isAdded) {
            backgroundServiceDialog.value.dismissAllowingStateLoss()
        }
        topAlertView.removeView(backgroundServiceNotRunningAlert)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.recovered_data_fragment,
            container,
            false
        ).apply {
            topAlertView = findViewById<LinearLayout>(R.id.topAlertView)
            btnSelectApps = findViewById<MaterialButton>(R.id.btnSelectApps)
            viewPager = findViewById<ViewPager>(R.id.viewPager)
            tabs = findViewById<TabLayout>(R.id.tabs)
        }
    }

    override fun onResume() {
        super.onResume()

        context?.let { ctx ->
            if (WarmNotificationListenerService.isListenerRunning(ctx)) {
                removeBackgroundServiceAlert()
            } else {
                // Added only when missing, so repeated resumes never add it twice. It is first
                // detached from any other parent, because addView throws for a view that already
                // has one.
                if (topAlertView.indexOfChild(backgroundServiceNotRunningAlert) == -1) {
                    (backgroundServiceNotRunningAlert.parent as? ViewGroup)
                        ?.removeView(backgroundServiceNotRunningAlert)

                    topAlertView.addView(backgroundServiceNotRunningAlert)
                }

                backgroundServiceNotRunningAlert.setOnClickListener(
                    SwitchClickListener(this, 0)
                )

                // Writes into a TextView that belongs to the activity, so txtToolbar must exist in
                // the activity's layout.
                requireActivity()
                    .findViewById<TextView>(R.id.txtToolbar)
                    .setText(
                        getString(
                            R.string.x_is_not_monitored,
                            getString(R.string.monitoring_service)
                        )
                    )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        backgroundServiceNotRunningAlert = layoutInflater.inflate(
            R.layout.background_service_not_running_alert,
            topAlertView,
            false
        )

        val pagerAdapter = MediaPagerAdapter(childFragmentManager)

        val packageName = (requireActivity() as? WhatsDeletedActivity)
            ?.appModel
            ?.packageName

        // The one fixed package name picks the chat page type and whether a media page is added.
        // Any other package, or a host that is not WhatsDeletedActivity, gives a single page with
        // hidden tabs. With no context, no page is added.
        context?.let { ctx ->
            val chatsFragment =
                if (packageName == "com.whatsapp") RecoveredChatsFragment()
                else MonitoredAppRecoveredChatFragment()
            pagerAdapter.addFragment(chatsFragment, ctx.getString(R.string.messages))

            if (packageName == "com.whatsapp") {
                pagerAdapter.addFragment(
                    RecoveredMediasFragment(),
                    ctx.getString(R.string.media)
                )
            }
        }

        viewPager.adapter = pagerAdapter
        tabs.isVisible = packageName == "com.whatsapp"
        tabs.setupWithViewPager(viewPager)

        // Maps the start argument to a page index, and a missing or unlisted value keeps page 0.
        // ViewPager clamps an index past the last page, for example 2 with two pages, to the last
        // one.
        when (arguments?.getInt("ARG_START_FRAGMENT")) {
            1 -> viewPager.currentItem = 0
            2 -> viewPager.currentItem = 1
            4 -> viewPager.currentItem = 2
        }

        btnSelectApps.setOnClickListener {
            (requireActivity() as? WhatsDeletedActivity)?.showSelectAppsDialog()
        }
    }

    companion object {
        const val TAG = "RecoveredDataFragment"
    }
}
