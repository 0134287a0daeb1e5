package com.talredor.iquitos.mainapp.ui.warm.monitoredapps

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.ActionMode
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.FragmentMonitoredAppRecoveredChatBinding
import app.dialogs.ConfirmDialog
import app.syderix.BindUiSuspendLambda
import app.syderix.DeleteChatsConfirmListener
import app.syderix.MonitoredAppChatAdapter
import app.ui.BaseFragment
import app.warm.viewmodels.MonitoredAppNotificationViewModel
import app.warm.viewmodels.MonitoredAppNotificationViewModelFactory
import com.talredor.iquitos.mainapp.R
import com.talredor.iquitos.warm.data.db.entities.MonitoredAppNotificationItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.closestKodein
import org.kodein.di.generic.instance
import kotlin.coroutines.Continuation

/**
 * The stored notifications of the monitored app chosen in the host, newest first, with a
 * long-press selection that deletes the selected rows.
 */
@SuppressLint("NotifyDataSetChanged")
class MonitoredAppRecoveredChatFragment : BaseFragment(), KodeinAware {

    override val kodein by closestKodein()

    val viewModelFactory: MonitoredAppNotificationViewModelFactory by instance()
    lateinit var monitoredAppNotificationViewModel: MonitoredAppNotificationViewModel
    lateinit var monitoredAppChatItemAdapter: MonitoredAppChatAdapter
    lateinit var binding: FragmentMonitoredAppRecoveredChatBinding
    var items: List<MonitoredAppNotificationItem> = emptyList()
    var selectedItems = ArrayList<MonitoredAppNotificationItem>()
    var actionMode: ActionMode? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentMonitoredAppRecoveredChatBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        monitoredAppNotificationViewModel =
            ViewModelProvider(this, viewModelFactory)[MonitoredAppNotificationViewModel::class.java]
        monitoredAppChatItemAdapter = MonitoredAppChatAdapter(context)
        monitoredAppChatItemAdapter.fragment = this
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = monitoredAppChatItemAdapter
        binding.shimmerView.startShimmer()
        launch { BindUiSuspendLambda.bindUi(this@MonitoredAppRecoveredChatFragment) }
    }

    /**
     * Adds the row at [position] to the selection or takes it out; an empty selection ends the
     * action mode.
     */
    fun toggleItem(position: Int) {
        val item = items.getOrNull(position) ?: return
        if (!selectedItems.remove(item)) selectedItems.add(item)
        if (selectedItems.isEmpty()) actionMode?.finish() else actionMode?.title = "" + selectedItems.size
        monitoredAppChatItemAdapter.highlightedChats = selectedItems
        monitoredAppChatItemAdapter.notifyItemChanged(position)
    }

    class ActionModeCallback(private val fragment: MonitoredAppRecoveredChatFragment) : ActionMode.Callback {
        override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
            mode.menuInflater.inflate(R.menu.menu_delete_selected_chats, menu)
            return true
        }

        override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean = false

        override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean = when (item.itemId) {
            R.id.delete -> {
                fragment.context?.let { ConfirmDialog.create(it, DeleteChatsConfirmListener(fragment, mode)).show() }
                true
            }
            R.id.checkAll -> {
                fragment.selectedItems.clear()
                fragment.selectedItems.addAll(fragment.items)
                mode.title = "" + fragment.selectedItems.size
                fragment.monitoredAppChatItemAdapter.notifyDataSetChanged()
                true
            }
            else -> false
        }

        override fun onDestroyActionMode(mode: ActionMode) {
            fragment.actionMode = null
            fragment.selectedItems = ArrayList()
            fragment.monitoredAppChatItemAdapter.highlightedChats = fragment.selectedItems
            fragment.monitoredAppChatItemAdapter.notifyDataSetChanged()
        }

        /**
         * Deletes the selected rows through the view model, then ends the action mode.
         */
        class ActionItemCoroutine(
            private val fragment: MonitoredAppRecoveredChatFragment,
            private val actionMode: ActionMode,
            @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
        ) : suspend (CoroutineScope) -> Unit {
            override suspend fun invoke(scope: CoroutineScope) {
                fragment.monitoredAppNotificationViewModel.deleteMonitoredAppNotificationItems(fragment.selectedItems.toList())
                actionMode.finish()
            }
        }
    }
}
