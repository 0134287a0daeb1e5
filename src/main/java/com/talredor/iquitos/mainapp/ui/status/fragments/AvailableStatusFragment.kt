/*
 * Shows the available statuses in a grid of roughly 180 dp columns. onCreateView inflates the
 * binding, and onActivityCreated then uses it to get the view model, attach an empty adapter, size
 * the grid and add spacing. It then starts a coroutine that awaits the view model's status
 * LiveData and observes it for the view's lifetime. The shimmer runs while the fragment is resumed
 * and stops on pause and stop.
 */
package com.talredor.iquitos.mainapp.ui.status.fragments

import app.status.ui.AvailableStatusAdapter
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
import app.status.listeners.ListChangeObserver
import kotlinx.coroutines.launch
import model.ImageItem
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.closestKodein
import org.kodein.di.generic.instance
import status.StatusSaverViewModel
import status.StatusSaverViewModelFactory

class AvailableStatusFragment : BaseFragment(), KodeinAware {
    override val kodein by closestKodein()

    private val viewModelFactory: StatusSaverViewModelFactory by instance()

    private lateinit var viewModel: StatusSaverViewModel

    lateinit var statusAdapter: AvailableStatusAdapter

    private var statusesLiveData: LiveData<List<ImageItem>>? = null

    lateinit var binding: FragmentStatusBinding

    companion object {}

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Scoped to this fragment's ViewModelStore, so the instance survives configuration changes
        // but is not shared with the other tab.
        viewModel = ViewModelProvider(this, viewModelFactory)[StatusSaverViewModel::class.java]

        context ?: activity

        // Starts with an empty list so the RecyclerView has an adapter before any data arrives.
        statusAdapter = AvailableStatusAdapter().apply {
            statuses = emptyList()
        }

        binding.recyclerView.apply {
            adapter = statusAdapter
        }

        // Pixel width divided by density gives dp, and each column gets 180 dp of it. For example,
        // 1080 px at density 3 is 360 dp, and 360 / 180 gives 2 columns.
        val spanCount = context?.let { context ->
            val displayMetrics = context.resources.displayMetrics
            (displayMetrics.widthPixels / displayMetrics.density / 180).toInt().coerceAtLeast(1)
        } ?: 3 // Default span count if context is null


        binding.recyclerView.layoutManager = GridLayoutManager(context, spanCount)

        // Add item decoration for spacing
        val spacingInPixels = resources.getDimensionPixelSize(R.dimen._10ssp)

        // Spacing is the dimension resource converted to whole pixels. The decoration is only
        // added when a context is available.
        context?.let { context ->
            val displayMetrics = context.resources.displayMetrics
            // Recomputed with the same formula so the decoration's column count matches the layout
            // manager; on a screen under 180 dp wide this is 1.
            val spanCount = (displayMetrics.widthPixels / displayMetrics.density / 180).toInt().coerceAtLeast(1)
            // Pass the spanCount to StatusSaverItemDecoration
            binding.recyclerView.addItemDecoration(
                StatusSaverItemDecoration(
                    spanCount,
                    spacingInPixels
                )
            )
        }
        // Set before the loading coroutine starts.
        statusAdapter.fragment = this
        // statusesLiveData stays null until the await returns, and only then is the observer
        // attached. Observing with viewLifecycleOwner stops updates once the view is destroyed.
        launch {
            // Show the statuses in the grid as they change
            statusesLiveData = viewModel.allStatuses.value.await()
            // The observer also ends the shimmer and shows the empty state.
            statusesLiveData?.observe(viewLifecycleOwner, ListChangeObserver(0, this@AvailableStatusFragment))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding must be assigned here, because onActivityCreated and the shimmer calls read it
        // afterwards.
        binding = FragmentStatusBinding.inflate(layoutInflater, container, false)
        return (binding.root)
    }

    override fun onPause() {
        binding.shimmer.stopShimmer()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Restarted on every resume, since onPause and onStop stop it.
        binding.shimmer.startShimmer()
    }

    override fun onStop() {
        super.onStop()
        binding.shimmer.stopShimmer()
    }
}
