/*
 * Shows recovered media in a timeline RecyclerView and handles the preview, share and delete
 * actions that the adapter calls back into through its fragment reference. The lifecycle methods
 * share work in a fixed order. onCreateView checks each required child view and builds the
 * binding. onViewCreated attaches the permission callbacks to the requester. onActivityCreated
 * then creates the view model and adapter, wires the buttons and requests permissions, relying on
 * the binding and callbacks set in those earlier steps. Actions that need a Context do nothing
 * while the fragment is detached.
 */
package com.talredor.iquitos.mainapp.ui.warm.fragments

import H.FragmentCallback
import views.ViewFinder
import base.BaseFragment
import O9.RecoveredMediasBinding
import app.permission.MultiplePermissionsRequester
import app.dialogs.ConfirmDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.handlers.OptionClickListener
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.button.MaterialButton
import com.talredor.iquitos.mainapp.R
import com.talredor.iquitos.warm.data.db.entities.WAMediaItem
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.closestKodein
import org.kodein.di.generic.instance
import app.adapters.RecoveredMediaAdapter
import app.recovered.DeleteAllClickListener
import app.recovered.DeleteMediaConfirmListener
import com.talredor.iquitos.mainapp.ui.warm.activities.RecoveredMediaPreviewActivity
import app.recovered.MediaResultHandler
import app.recovered.RecoveredMediasBindingCallback
import app.recovered.RecoveredMediasRequestCallback
import app.warm.viewmodels.RecoveredMediasViewModel
import app.warm.viewmodels.RecoveredMediasViewModelFactory
import common.FileIntentHelper
import xyz.sangcomz.stickytimelineview.TimeLineRecyclerView

class RecoveredMediasFragment : BaseFragment(), KodeinAware {

    /**
     * Kodein resolves dependencies from the nearest enclosing container, which is what the
     * viewModelFactory injection below draws from.
     */
    override val kodein: Kodein by closestKodein()

    /**
     * Resolved lazily through Kodein, so it is first read in onActivityCreated when the view model
     * is built.
     */
    private val viewModelFactory: RecoveredMediasViewModelFactory by instance()
    lateinit var mediasViewModel: RecoveredMediasViewModel
    /**
     * Assigned in onActivityCreated, which runs before any onPause, so the onPause call below can
     * read it.
     */
    lateinit var mediaAdapter: RecoveredMediaAdapter
    var mediaItems: List<WAMediaItem> = emptyList()
    /**
     * Lazy, so the requester is created on first access; that happens in onViewCreated, while the
     * callbacks are assigned, before requestPermissions runs in onActivityCreated.
     */
    val listController by lazy { MultiplePermissionsRequester(this) }
    /**
     * Set only in onCreateView, and only once every required child view has been found.
     */
    lateinit var binding: RecoveredMediasBinding

    /**
     * The view the item actions show their messages on.
     */
    val layoutStatus: View
        get() = binding.root

    /**
     * Opens the preview of the recovered media on the given item.
     */
    fun startActivity(requireContext: Context, mediaItem: WAMediaItem) {
        // Passes only the item's id as an extra, so the preview activity has to look the media up
        // again from that id.
        startActivity(
            Intent(requireContext, RecoveredMediaPreviewActivity::class.java)
                .putExtra(RecoveredMediaPreviewActivity.EXTRA_MEDIA_ID, mediaItem.id)
        )
    }


    /**
     * Opens dialog to delete the given file.
     * @param mediaItem the file to delete.
     */
    fun onActionDelete(mediaItem: WAMediaItem) {
        // When the fragment is detached, context is null and no dialog is shown.
        context?.let {
            // The listener keeps both this fragment and the item, so the confirm handler knows
            // which media to act on.
            val onCallback = DeleteMediaConfirmListener(
                this,
                mediaItem
            )
            ConfirmDialog.create(it, onCallback).show()
        }
    }

    /**
     * Starts a share intent for the given file.
     * @param mediaItem the file to share.
     */
    fun shareMedia(mediaItem: WAMediaItem) {
        context?.let {
            // The item's file is turned into a content Uri before it is shared.
            val uri = FileIntentHelper.getUriForFile(it, mediaItem.file)
            FileIntentHelper.shareUri(it, uri)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mediasViewModel =
            ViewModelProvider(this, viewModelFactory).get(RecoveredMediasViewModel::class.java)

        // Falls back to the host activity when context is null.
        mediaAdapter = RecoveredMediaAdapter(context ?: activity)
        binding.recyclerView.adapter = mediaAdapter
        val linearLayoutManager = LinearLayoutManager(context)
        binding.recyclerView.layoutManager = linearLayoutManager


        // Gives the adapter a back-reference so item actions can reach startActivity,
        // onActionDelete and shareMedia here.
        mediaAdapter.apply {
            fragment = this@RecoveredMediasFragment
        }
        context?.let {
            // The listeners get a Context, so they are attached only while one is available;
            // otherwise both buttons stay unwired.
            binding.shareButton.setOnClickListener(OptionClickListener(it, 2))
            binding.deleteAllButton.setOnClickListener(DeleteAllClickListener(it, this))
        }
        // Runs after onViewCreated, so the result, rationale and denial callbacks are already in
        // place when results arrive.
        listController.requestPermissions()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view is inflated without attaching it to the container, since the fragment manager
        // adds the returned root.
        val view = layoutInflater.inflate(R.layout.recovered_medias, container, false)
        // Id of the first required view that could not be found
        var missingId = R.id.animation_view
        val animationView: LottieAnimationView? = ViewFinder.findChildViewById(R.id.animation_view, view)
        if (animationView != null) {
            missingId = R.id.badge
            val badge: MaterialButton? = ViewFinder.findChildViewById(R.id.badge, view)
            if (badge != null) {
                missingId = R.id.btn_delete_all
                val deleteAllButton: MaterialButton? = ViewFinder.findChildViewById(R.id.btn_delete_all, view)
                if (deleteAllButton != null) {
                    missingId = R.id.btn_share
                    val shareButton: MaterialButton? = ViewFinder.findChildViewById(R.id.btn_share, view)
                    if (shareButton != null) {
                        // The root itself must be a ConstraintLayout; it is passed to the binding
                        // twice, as root and as a field.
                        val constraintLayout = view as ConstraintLayout
                        missingId = R.id.glStart
                        // The four guidelines are only checked for presence and are not stored in
                        // the binding.
                        if (ViewFinder.findChildViewById<Guideline>(R.id.glStart, view) != null) {
                            missingId = R.id.glEnd
                            if (ViewFinder.findChildViewById<Guideline>(R.id.glEnd, view) != null) {
                                missingId = R.id.glBottom
                                if (ViewFinder.findChildViewById<Guideline>(R.id.glBottom, view) != null) {
                                    missingId = R.id.glTop
                                    if (ViewFinder.findChildViewById<Guideline>(R.id.glTop, view) != null) {
                                        missingId = R.id.recyclerView
                                        val recyclerView: TimeLineRecyclerView? =
                                            ViewFinder.findChildViewById(R.id.recyclerView, view)
                                        if (recyclerView != null) {
                                            missingId = R.id.tv_title
                                            val tvTitle: TextView? = ViewFinder.findChildViewById(R.id.tv_title, view)
                                            if (tvTitle != null) {
                                                missingId = R.id.tv_subtitle
                                                val tvSubtitle: TextView? =
                                                    ViewFinder.findChildViewById(R.id.tv_subtitle, view)
                                                if (tvSubtitle != null) {
                                                    binding =
                                                        RecoveredMediasBinding(
                                                            constraintLayout,
                                                            animationView,
                                                            badge,
                                                            deleteAllButton,
                                                            shareButton,
                                                            constraintLayout,
                                                            recyclerView,
                                                            tvTitle,
                                                            tvSubtitle
                                                        )
                                                    return constraintLayout
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Turns the id into its full resource name so the error message is readable.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onPause() {
        super.onPause()
        // The adapter is told to pause its players whenever the fragment leaves the foreground.
        mediaAdapter.pauseOtherPlayers(null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        listController.apply {
            // Each permission outcome gets its own handler that holds this fragment. They must be
            // assigned before requestPermissions in onActivityCreated.
            onAllGranted = MediaResultHandler(this@RecoveredMediasFragment)
            onPermissionsResult = FragmentCallback(this@RecoveredMediasFragment, 2)
            onShowRationale = RecoveredMediasBindingCallback(this@RecoveredMediasFragment)
            onPermissionsDenied = RecoveredMediasRequestCallback(this@RecoveredMediasFragment)
        }
    }
}
