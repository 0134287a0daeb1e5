/*
 * Shows how much of the device data partition is used, as text and as an animated arc, lists
 * cleaner folder items in a RecyclerView, and drives a permission request that leads to scanning.
 * Views are inflated in onCreateView, and the permission requester's callbacks are wired in
 * onViewCreated. onActivityCreated then builds the view model and adapter, fills the storage views
 * and calls requestPermissions, so the callbacks are in place before the request is made. A
 * shimmer placeholder is shown while the fragment is resumed and is hidden on pause and stop.
 */
package com.talredor.iquitos.mainapp.ui.cleaner.fragments

import app.cleaner.CleanerFolderItem

import Hf.RequesterProvider

import base.BaseFragment

import O9.CleanerBinding

import app.permission.MultiplePermissionsRequester

import app.cleaner.list.CleanerAdapter

import S9.CleanerActivityResultCallback
import S9.CleanerButtonClickListener
import S9.CleanerComposeLambda
import S9.CleanerFragmentCallback
import S9.CleanerPermissionCallback
import S9.CleanerRequesterLambda

import app.cleaner.viewmodel.CleanerViewModel
import app.cleaner.viewmodel.CleanerViewModelFactory

import android.animation.ValueAnimator
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.StatFs
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.talredor.iquitos.mainapp.R

import app.support.StorageUtils

import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.closestKodein
import org.kodein.di.generic.instance

class CleanerFragment : BaseFragment(), KodeinAware {
    companion object {
        val TAG: String = CleanerFragment::class.java.simpleName
    }

    /**
     * The Kodein container is taken from the nearest enclosing scope; viewModelFactory below is
     * resolved from it on first access.
     */
    override val kodein: Kodein by closestKodein()
    private val viewModelFactory: CleanerViewModelFactory by instance()
    lateinit var cleanerViewModel: CleanerViewModel
    lateinit var binding: CleanerBinding
    lateinit var allFilesLiveData: LiveData<List<CleanerFolderItem>>

    /**
     * Both flags are fixed from the running API level when the fragment is constructed; R is API
     * 30 and TIRAMISU is API 33.
     */
    private val isAndroidR = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R

    private val isAndroid13 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU

    // Activity Result launcher
    val activityLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        CleanerActivityResultCallback(this)
    )

    /**
     * RequesterProvider builds this on first access, which happens in onViewCreated, so the same
     * instance receives the callbacks there and the request later.
     */
    val scanner: MultiplePermissionsRequester by lazy(RequesterProvider(this, 1))

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = CleanerBinding.inflate(layoutInflater, container, false)
        .let {
            // Stored so every lifecycle method below can reach the views; they all assume
            // onCreateView has already run.
            binding = it
            binding.root
        }

    lateinit var cleanerDetailsAdapter: CleanerAdapter
    private var cleanerItems: Observer<List<CleanerFolderItem>>? = null


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The provider is scoped to this fragment, so it returns the stored instance for this
        // fragment when one exists instead of asking the factory again.
        cleanerViewModel = ViewModelProvider(this, viewModelFactory).get(CleanerViewModel::class.java)
        cleanerDetailsAdapter = CleanerAdapter(context ?: activity)
        val arcProgress = binding.arcProgress
        binding.storageText.text = getString(
            R.string.storage_text,
            StorageUtils.formatFileSize(StorageUtils.getUsedStorage()), StorageUtils.formatFileSize(
                StatFs(Environment.getDataDirectory().absolutePath).let {
                    // Total partition size in bytes is block count times block size, e.g.
                    // 1,000,000 blocks of 4096 bytes give 4,096,000,000 bytes.
                    it.blockCountLong * it.blockSizeLong
                }
            )
        )
        // Used share of the data partition in percent
        val usedPercent = (StorageUtils.getUsedStorage().toFloat() / (
                StatFs(Environment.getDataDirectory().absolutePath).let {
                    it.blockCountLong * it.blockSizeLong
                }
                ) * 100).toInt()
        // Any exception from building or running the animation is printed, so
        // the arc simply stays at its default progress.
        try {
            // Animates from 0 to usedPercent over 2000 ms; usedPercent is computed in floating
            // point and then truncated, e.g. 12.7 GB used of 64 GB gives 19.84, shown as 19.
            val animProgress =
                ValueAnimator.ofInt(0, usedPercent)
            animProgress.duration = 2000
            animProgress.addUpdateListener {
                // Each frame copies the animator's current integer into the arc, so the arc climbs
                // step by step instead of jumping to the final value.
                arcProgress.progress = animProgress.animatedValue as Int
            }
            animProgress.start()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        binding.recyclerView.apply {
            adapter = cleanerDetailsAdapter
            layoutManager = LinearLayoutManager(this@CleanerFragment.context)
        }
        // Started here and again in onResume; onPause and onStop hide and stop it.
        binding.shimmerLayout.startShimmer()
        // Gives the adapter a reference back to this fragment.
        cleanerDetailsAdapter.fragment = this
        // On API 30 and higher the button shows the scan string; on older versions it keeps the
        // text from the layout.
        if (isAndroid13) {
            binding.button.text = getString(R.string.scan)
        } else if (isAndroidR) {
            binding.button.text = getString(R.string.scan)
        }
        // Starts the permission flow; the outcome arrives through the callbacks set in
        // onViewCreated.
        scanner.requestPermissions()
    }

    override fun onStop() {
        super.onStop()
        // Hidden as well as stopped, so the placeholder does not stay on screen after the fragment
        // stops.
        binding.shimmerLayout.visibility = View.GONE
        binding.shimmerLayout.stopShimmer()
    }

    override fun onPause() {
        super.onPause()
        binding.shimmerLayout.visibility = View.GONE
        binding.shimmerLayout.stopShimmer()
    }

    override fun onResume() {
        super.onResume()
        // The toolbar belongs to the host activity; if the activity has no view with this id, the
        // title is left unchanged.
        requireActivity().findViewById<Toolbar>(R.id.toolbar)?.let {
            it.title = getString(R.string.cleaner)
        }
        binding.shimmerLayout.visibility = View.VISIBLE
        binding.shimmerLayout.startShimmer()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val requester = scanner
        // Each permission outcome goes to a separate handler bound to this fragment; these must be
        // set before requestPermissions runs in onActivityCreated.
        requester.onAllGranted = CleanerRequesterLambda(this, 0)
        requester.onPermissionsResult = CleanerComposeLambda(this, 0)
        requester.onShowRationale = CleanerPermissionCallback(this)
        requester.onPermissionsDenied = CleanerFragmentCallback(this)
    }

    /**
     * Shows the action button and attaches its click handler; until this is called, this fragment
     * sets no listener on the button.
     */
    fun setupButton() {
        binding.button.visibility = View.VISIBLE
        binding.button.setOnClickListener(CleanerButtonClickListener(this, 0))
    }
}
