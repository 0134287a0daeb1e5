/*
 * Shows the user's saved statuses as a grid, following the same order of calls as the available
 * tab. onCreateView creates the binding, and onActivityCreated builds the view model from the
 * injected factory, attaches an empty adapter, and sets width-based columns and spacing. A
 * coroutine then awaits allSavedStatuses and hands updates to SavedStatusesObserver for the view's
 * lifetime. The shimmer animates only between onResume and onPause or onStop.
 */
package com.talredor.iquitos.mainapp.ui.status.fragments

import app.status.ui.SavedStatusAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import base.BaseFragment
import com.talredor.iquitos.mainapp.R
import databinding.FragmentStatusBinding
import app.purchase.GridSpacingItemDecoration as StatusSaverItemDecoration
import app.status.listeners.SavedStatusesObserver
import kotlinx.coroutines.launch
import model.ImageItem
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.closestKodein
import org.kodein.di.generic.instance
import status.StatusSaverViewModel
import status.StatusSaverViewModelFactory

class SavedStatusFragment : BaseFragment(), KodeinAware {
    override val kodein by closestKodein()

    private val viewModelFactory: StatusSaverViewModelFactory by instance()

    private lateinit var viewModel: StatusSaverViewModel

    lateinit var savedStatusAdapter: SavedStatusAdapter

    private var statusesLiveData: LiveData<ArrayList<ImageItem>>? = null

    lateinit var binding: FragmentStatusBinding

    companion object {}

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // ViewModelProvider keyed to this fragment keeps one view model per fragment instance
        // across configuration changes.
        viewModel = ViewModelProvider(this, viewModelFactory)[StatusSaverViewModel::class.java]

        context ?: activity

        // An empty list lets the grid draw immediately, before the saved statuses load.
        savedStatusAdapter = SavedStatusAdapter().apply {
            statuses = emptyList()
        }

        binding.recyclerView.apply {
            adapter = savedStatusAdapter
        }

        // Screen width in dp divided by 180, with at least 1. For example, a 412 dp wide screen
        // gives 412 / 180 = 2.28, which truncates to 2. If there is no context, 3 is used.
        val spanCount = context?.let { context ->
            val displayMetrics = context.resources.displayMetrics
            (displayMetrics.widthPixels / displayMetrics.density / 180).toInt().coerceAtLeast(1)
        } ?: 3 // Default span count if context is null


        binding.recyclerView.layoutManager = GridLayoutManager(context, spanCount)

        // Add item decoration for spacing
        val spacingInPixels = resources.getDimensionPixelSize(R.dimen._10ssp)

        // Skipped entirely when context is null. The spacing size comes from the _10ssp dimension
        // rounded to pixels.
        context?.let { context ->
            val displayMetrics = context.resources.displayMetrics
            // Must match the layout manager's span count so spacing lines up with the columns; a
            // width under 180 dp yields 1.
            val spanCount = (displayMetrics.widthPixels / displayMetrics.density / 180).toInt().coerceAtLeast(1)
            // Pass the spanCount to StatusSaverItemDecoration
            binding.recyclerView.addItemDecoration(
                StatusSaverItemDecoration(
                    spanCount,
                    spacingInPixels
                )
            )
        }
        // Assigned before the coroutine below is launched.
        savedStatusAdapter.fragment = this
        // The LiveData only exists once the await returns, so the observer cannot be attached any
        // earlier. viewLifecycleOwner ties delivery to the view rather than to the fragment.
        launch {
            // Show the saved statuses in the grid as they change
            statusesLiveData = viewModel.allSavedStatuses.value.await()
            // The observer also ends the shimmer and shows the empty state.
            statusesLiveData?.observe(viewLifecycleOwner, SavedStatusesObserver(this@SavedStatusFragment))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with the fragment's own layoutInflater. Everything else in this class reads
        // binding after this point.
        binding = FragmentStatusBinding.inflate(layoutInflater, container, false)
        return (binding.root)
    }

    override fun onPause() {
        // Stopped before super.onPause so the animation halts while the fragment leaves the
        // foreground.
        binding.shimmer.stopShimmer()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Started again on every resume.
        binding.shimmer.startShimmer()
    }

    override fun onStop() {
        super.onStop()
        binding.shimmer.stopShimmer()
    }
}
