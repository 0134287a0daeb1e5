/*
 * Shows the apps currently under monitoring in a full-width dialog and opens an AppSelectorDialog
 * as a child to add or remove apps. A Job made in onCreate and cancelled in onDestroy backs the
 * coroutine scope, so the UI binding started in onViewCreated runs on the main thread and ends
 * with the dialog. Picks from the child come back through onAppSelected, which inserts or deletes
 * through the view model. matches forwards to an optional outer filter and closes the dialog when
 * it finds a hit.
 */
package com.talredor.iquitos.mainapp.ui.dialogs

import app.adapters.MonitoredAppsAdapter
import android.app.Activity
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dialogs.bindUiContinuation
import app.warm.viewmodels.MonitoredAppNotificationViewModel
import app.warm.viewmodels.MonitoredAppNotificationViewModelFactory
import com.talredor.iquitos.warm.data.db.entities.MonitoredApp
import databinding.DialogMonitoredAppsSelectorBinding
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.syderix.AppSelectorItem as AppItem
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.closestKodein
import org.kodein.di.generic.instance
import views.ViewFinder
import com.talredor.iquitos.mainapp.R

/** A dialog that shows the monitored apps and lets the user add apps to or remove them from monitoring.
 */
class MonitoredAppsSelectorDialog : DialogFragment(), KodeinAware,
    CoroutineScope, MonitoredAppsAdapter.AppFilter,
    AppSelectorDialog.SelectionListener {


    /**
     * Kodein container found nearest up the fragment and activity chain; viewModelFactory is
     * resolved from it lazily.
     */
    override val kodein: Kodein by closestKodein()
    private lateinit var binding: DialogMonitoredAppsSelectorBinding
    private lateinit var job: Job
    /**
     * Reads job, so coroutines may only be launched after onCreate has set it.
     */
    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main
    lateinit var selectAppsAdapter: MonitoredAppsAdapter
    val viewModelFactory: MonitoredAppNotificationViewModelFactory by instance()
    lateinit var monitoredAppNotificationViewModel: MonitoredAppNotificationViewModel


    /**
     * Optional outer filter consulted by matches; while it is null, no app matches.
     */
    var selectionListener: MonitoredAppsAdapter.AppFilter? = null

    init {
        isCancelable = true
    }

    /**
     * Ids from this list are handed to the picker as already chosen; it stays empty until it is
     * filled.
     */
    var monitoredApps: List<MonitoredApp> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        job = Job()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // Uses the fragment's own layoutInflater rather than the one passed in, and the root must
        // be a ConstraintLayout because the binding casts it.
        val view = layoutInflater.inflate(R.layout.dialog_monitored_apps_selector, container, false)
        // id of the view that is checked next, reported if it is missing
        var missingViewId = R.id.iv_close
        // Each view is looked up in turn, and missingViewId advances before each lookup, so the
        // exception names the first view not found; for example, if ll_add_apps is absent, the
        // message names ll_add_apps.
        val imageView = ViewFinder.findChildViewById(R.id.iv_close, view) as ImageView?
        if (imageView != null) {
            missingViewId = R.id.iv_add_apps
            // iv_add_apps and the title text are only checked for presence and are not passed into
            // the binding.
            if (ViewFinder.findChildViewById(R.id.iv_add_apps, view) as ImageView? != null) {
                missingViewId = R.id.ll_add_apps
                val layout = ViewFinder.findChildViewById(R.id.ll_add_apps, view) as LinearLayout?
                if (layout != null) {
                    missingViewId = R.id.rv_monitored_apps
                    val recyclerView = ViewFinder.findChildViewById(R.id.rv_monitored_apps, view) as RecyclerView?
                    if (recyclerView != null) {
                        missingViewId = R.id.tv_monitored_apps_title
                        if (ViewFinder.findChildViewById(R.id.tv_monitored_apps_title, view) as TextView? != null) {
                            missingViewId = R.id.divider_monitored_apps
                            val divider = ViewFinder.findChildViewById<View>(R.id.divider_monitored_apps, view)
                            if (divider != null) {
                                binding = DialogMonitoredAppsSelectorBinding(
                                    view as ConstraintLayout,
                                    imageView,
                                    layout,
                                    recyclerView,
                                    divider
                                )
                                return binding.root
                            }
                        }
                    }
                }
            }
        }
        // Turns the numeric id into its resource name for the message.
        val missingId = view.resources.getResourceName(missingViewId)
        throw NullPointerException("Missing required view with ID: $missingId")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels every coroutine launched in this scope, including the UI binding.
        job.cancel()

    }

    override fun onStart() {
        super.onStart()
        // Skipped while the fragment has no context; otherwise the window is sized to 95% of the
        // screen width, with its height wrapping the content.
        val context = context ?: return
        val dm = DisplayMetrics()
        (context as Activity).windowManager?.defaultDisplay?.getMetrics(dm)
        val screenWidth = dm.widthPixels

        dialog?.window?.setLayout((screenWidth * 0.95f).toInt(), -2)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {


        binding.closeButton.setOnClickListener { dismiss() } // END OF onClickListener
        // The adapter is given this dialog so it can call back into it.
        selectAppsAdapter = MonitoredAppsAdapter(context).also {
            it.dialog = this
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = selectAppsAdapter
        binding.doneButton.setOnClickListener {
            // The ids of the current monitored list are handed on so the picker can show which apps
            // are already selected.
            val selectedApps = monitoredApps.map { it.appId }
            // Shown through the child fragment manager with this dialog as listener, so a
            // recreated picker finds this dialog as its parent fragment.
            AppSelectorDialog(selectedApps, this).show(childFragmentManager, null)
        }

        // Each emission replaces both the cached list and the adapter contents (MonitoredAppsObserver).
        launch {
            // Runs on the main dispatcher taken from coroutineContext and is cancelled together
            // with job.
            bindUiContinuation(this@MonitoredAppsSelectorDialog)
        }

    }  // END OF FUNCTION onViewCreated


    override fun matches(app: MonitoredApp): Boolean {

        // With no outer filter, the app counts as not matching.
        val isRequiredApp = selectionListener?.matches(app) ?: false
        if (isRequiredApp) {
            // A match closes this dialog before the result is returned.
            dismiss()
        }
        return isRequiredApp
    }


    override fun onAppSelected(appSelectorItem: AppItem, isSelected: Boolean) {
        // Only the id and name are carried over, and deselection removes the app by its id alone.
        val app = MonitoredApp(appSelectorItem.appId, appSelectorItem.appName)
        if (isSelected) {
            monitoredAppNotificationViewModel.insertAppItem(app)
        } else {
            monitoredAppNotificationViewModel.deleteMonitoredApp(app.appId)
        }
    }

    companion object

}
