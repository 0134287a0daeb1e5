/*
 * Shows one status's media in a swipeable pager, with action buttons chosen by the status type
 * passed in the launching intent. onCreate reads the extras first, then builds the views and the
 * pager adapter, wires click handlers that each receive this activity, gets the view model through
 * the injected factory, and last starts bindUiContinuation in a coroutine. Assigning items pushes
 * the list into the adapter, releases and clears the adapter's cached holders, and redraws the
 * pager. updateItems wraps that assignment with an optional jump to a page, and saveStatus runs
 * the view model's save on the IO dispatcher and reports the outcome in a toast.
 */
package com.talredor.iquitos.mainapp.ui.status.preview

import model.ImageItem
import android.os.Bundle
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProvider
import base.BaseActivity
import databinding.StatusPreviewBinding
import app.ui.handlers.MultiActionClickListener
import app.ui.handlers.OptionClickListener
import app.ui.handlers.StatusActionClickListener
import app.status.ui.SystemBarsInsetsListener
import app.ui.handlers.bindUiContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.common.ToastUtils
import com.talredor.iquitos.mainapp.R
import kotlin.properties.Delegates
import kotlinx.coroutines.launch
import mediaadapters.MediaPreviewViewPagerAdapter
import org.kodein.di.KodeinAware
import org.kodein.di.android.kodein
import org.kodein.di.generic.instance
import status.StatusPreviewViewModel
import status.StatusPreviewViewModelFactory

class StatusPreviewActivity : BaseActivity(), KodeinAware {

    override val kodein by kodein()

    companion object {
        // Intent extra keys: the status name is read as a String and the status type as an Int.
        const val EXTRA_STATUS_NAME = "EXTRA_STATUS_NAME"
        const val EXTRA_STATUS_TYPE = "EXTRA_STATUS_TYPE"
    }

    private val viewModelFactory: StatusPreviewViewModelFactory by instance()
    lateinit var statusPreviewViewModel: StatusPreviewViewModel
    lateinit var binding: StatusPreviewBinding
    lateinit var mediaPreviewViewPagerAdapter: MediaPreviewViewPagerAdapter

    /**
     * Delegates.notNull makes any read before onCreate assigns it throw IllegalStateException, and
     * a missing extra gives 0.
     */
    var statusType by Delegates.notNull<Int>()
        private set
    var statusName: String ?= null
        private set
    /**
     * Becomes true once updateItems has moved the pager to a page, and is never reset here.
     */
    var isInitialPageSet = false

    var items = emptyList<ImageItem>()
        set(value) {
            field = value
            // The adapter must already exist, so assigning items before onCreate creates it throws
            // UninitializedPropertyAccessException.
            mediaPreviewViewPagerAdapter.items = value

            // Each cached player is released before the map is emptied, so none outlives the list
            // it was built for.
            for (i in 0 until mediaPreviewViewPagerAdapter.holders.size()) {
                mediaPreviewViewPagerAdapter.holders.keyAt(i)
                mediaPreviewViewPagerAdapter.holders.valueAt(i).release()
            }
            mediaPreviewViewPagerAdapter.holders.clear()

            // The whole list has been replaced, so every page is redrawn.
            mediaPreviewViewPagerAdapter.notifyDataSetChanged()
        }

    fun getItemAt(position: Int): ImageItem? {
        // Out-of-range positions give null instead of throwing, so position 3 of a three-item list
        // returns null.
        return if (position >= 0 && position < items.size) items[position] else null
    }

    // When onlyIfNotSet is true, the position is applied only the first time
    fun updateItems(newItems: List<ImageItem>, position: Int?, onlyIfNotSet: Boolean) {
        items = newItems
        // With position 2 and onlyIfNotSet true, the first call jumps to page 2 and sets the flag,
        // and later such calls keep the current page. With onlyIfNotSet false it jumps every time,
        // and a null position never moves the pager.
        if (position != null && (!onlyIfNotSet || !isInitialPageSet)) {
            // The false argument jumps straight to the page without a scroll animation.
            binding.pager.setCurrentItem(position, false)
            isInitialPageSet = true
        }
    }

    override fun handleBackPressed() {
        finish()
    }

    /**
     * Saves a copy of an available status and tells whether it worked.
     */
    suspend fun saveStatus(item: ImageItem) {
        // The save runs off the main thread, so this must be called from a coroutine.
        val saved = withContext(Dispatchers.IO) { statusPreviewViewModel.saveStatus(item) }
        ToastUtils.show(if (saved) R.string.storage_save_success else R.string.status_not_saved)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The extras are set before anything else here, so statusType is ready when the button
        // visibility below reads it.
        intent?.let {
            statusName = it.getStringExtra(EXTRA_STATUS_NAME)
            statusType = it.getIntExtra(EXTRA_STATUS_TYPE, 0)
        }

        super.onCreate(savedInstanceState)
        binding = StatusPreviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        enableEdgeToEdge()

        //Pager
        mediaPreviewViewPagerAdapter = MediaPreviewViewPagerAdapter(this, items)
        binding.pager.adapter = mediaPreviewViewPagerAdapter
        binding.pager.registerOnPageChangeCallback(mediaPreviewViewPagerAdapter.pageChangeCallback)
        binding.view3.visibility = View.VISIBLE
        // Type 1 shows view1 and type 0 shows view2, while view3 always shows. Any other type
        // hides both view1 and view2.
        binding.view1.visibility = if (statusType == 1) View.VISIBLE else View.GONE
        binding.view2.visibility = if (statusType == 0) View.VISIBLE else View.GONE

        binding.view3.setOnClickListener(MultiActionClickListener(this, 0))
        binding.view1.setOnClickListener(StatusActionClickListener(this, 0))
        binding.view2.setOnClickListener(OptionClickListener(this, 0))

        statusPreviewViewModel = ViewModelProvider(this, viewModelFactory)[StatusPreviewViewModel::class.java]

        ViewCompat.setOnApplyWindowInsetsListener(binding.root, SystemBarsInsetsListener())

        // It runs only after the views, the adapter and the view model are all set up.
        launch { bindUiContinuation(this@StatusPreviewActivity) }
    }
}
