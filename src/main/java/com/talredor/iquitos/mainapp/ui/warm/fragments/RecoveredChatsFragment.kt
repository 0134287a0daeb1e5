/*
 * Shows recovered chats in a RecyclerView and lets the user pick several through a contextual
 * action mode, then delete them after confirmation or select all of them. The current picks live
 * in selectedChats and are handed to the adapter after each change; positions passed to toggleChat
 * index into chats. onCreateView must run first because it sets binding, which onActivityCreated
 * and the shimmer callbacks use. onActivityCreated builds the view model from the injected
 * factory, wires the adapter and only then launches bindChatList. The shimmer placeholder runs
 * while the fragment is resumed and stops on pause or stop.
 */
package com.talredor.iquitos.mainapp.ui.warm.fragments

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
import app.adapters.RecoveredChatsAdapter
import app.databinding.FragmentRecoveredChatsBinding
import app.dialogs.ConfirmDialog
import app.recovered.bindChatList
import app.recovered.ConfirmDeleteChatsListener
import app.ui.BaseFragment
import app.warm.viewmodels.RecoveredChatsViewModel
import app.warm.viewmodels.RecoveredChatsViewModelFactory
import com.talredor.iquitos.mainapp.R
import com.talredor.iquitos.warm.data.models.WAChat
import com.telriro.premiumhelper.PremiumHelper
import kotlinx.coroutines.launch
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.closestKodein
import org.kodein.di.generic.instance

@SuppressLint("NotifyDataSetChanged")
class RecoveredChatsFragment : BaseFragment(), KodeinAware {


    override val kodein by closestKodein()

    /**
     * Resolved lazily from the closest Kodein container and first read when the view model is
     * built.
     */
    val viewModelFactory: RecoveredChatsViewModelFactory by instance()
    lateinit var messagesViewModel: RecoveredChatsViewModel
    lateinit var messagesAdapter: RecoveredChatsAdapter
    lateinit var binding: FragmentRecoveredChatsBinding
    var isSelecting = false
    var actionMode: ActionMode? = null


    companion object {
    }

    /**
     * Creating the mode starts an empty selection; destroying it clears the selection and redraws
     * every row without highlights.
     */
    val mActionModeCallback: ActionMode.Callback = object : ActionMode.Callback {
        override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
            activity?.menuInflater?.inflate(R.menu.menu_delete_selected_chats, menu)
            selectedChats = ArrayList()
            return true
        }

        override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean {
            // False tells the framework the menu was left unchanged.
            return false
        }

        override fun onActionItemClicked(mode: ActionMode?, item: MenuItem): Boolean {
            return when (item.itemId) {
                R.id.delete -> {
                    // Nothing is deleted here; the listener receives the fragment and the mode,
                    // and the dialog needs a non-null context.
                    context?.let { ConfirmDialog.create(it, ConfirmDeleteChatsListener(this@RecoveredChatsFragment, mode)).show() }
                    true
                }

                R.id.checkAll -> {
                    // Select-all needs at least one chat already picked; for example, with 2 of 5
                    // picked the selection becomes all 5 and the title reads "5", while with none
                    // picked the click is reported as unhandled.
                    if (selectedChats.size > 0) {
                        selectedChats.clear()
                        selectedChats.addAll(chats)
                        messagesAdapter.selectedChats = selectedChats
                        messagesAdapter.notifyDataSetChanged()
                        actionMode?.title = "" + selectedChats.size
                        true
                    } else {
                        false
                    }
                }

                else -> return false
            }
        }

        override fun onDestroyActionMode(mode: ActionMode?) {
            actionMode = null
            isSelecting = false
            selectedChats = ArrayList()
            messagesAdapter.selectedChats = emptyList()
            messagesAdapter.notifyDataSetChanged()
        }
    }

    var chats: List<WAChat> = emptyList()
    var selectedChats: ArrayList<WAChat> = ArrayList()

    /**
     * Acts only while actionMode is set. Tapping an unpicked row adds it, and tapping a picked row
     * removes it; removing the last one leaves size 0, so the mode is finished instead of showing
     * a title of "0".
     */
    fun toggleChat(position: Int) {
        if (actionMode != null) {
            if (selectedChats.contains(chats[position]))
                selectedChats.remove(chats[position])
            else
                selectedChats.add(chats[position])

            if (selectedChats.size > 0) {
                if (actionMode != null)
                    actionMode?.title = "" + selectedChats.size
            } else {
                actionMode?.finish()
            }

            messagesAdapter.selectedChats = selectedChats
            // Only the tapped row is redrawn, unlike the full refresh used by the action mode
            // callback.
            messagesAdapter.notifyItemChanged(position)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)


        // Scoped to this fragment, so the same instance survives configuration changes.
        messagesViewModel = ViewModelProvider(this, viewModelFactory).get(RecoveredChatsViewModel::class.java)

        // Uses the activity when the fragment's context is null.
        messagesAdapter = RecoveredChatsAdapter(context ?: activity)
        binding.recyclerView.adapter = messagesAdapter
        binding.recyclerView.layoutManager = LinearLayoutManager(context)

        messagesAdapter.fragment = this

        // Runs in the fragment's own coroutine scope
        launch {

            // Started only after messagesViewModel and messagesAdapter are assigned; both are
            // lateinit, and reading either earlier throws.
            bindChatList(this@RecoveredChatsFragment)

        }

    }



    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentRecoveredChatsBinding.bind(layoutInflater.inflate(R.layout.fragment_recovered_chats, container, false))

        return binding.root
    }

    override fun onPause() {
        // The shimmer is stopped before the superclass pause runs.
        binding.shimmerLayout.stopShimmer()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.shimmerLayout.startShimmer()
    }

    override fun onStop() {
        super.onStop()
        binding.shimmerLayout.stopShimmer()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        PremiumHelper.getInstance().m.s("notifications_opened")
    }


}
