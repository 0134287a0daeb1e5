/*
 * Lists the files of one media type and one message direction so the user can select and clean
 * them up. newInstance stores two string arguments, and onCreate maps them to mediaType and
 * fileSource. onActivityCreated then builds the view model and adapter, picks a grid or a list,
 * wires the chip and button listeners, and observes the file list. selectedItems and selectedSize
 * hold the selection, and updateSelectionSummary keeps the action button in step with them.
 * performCleanup runs three view-model steps strictly one after another.
 */
package com.talredor.iquitos.mainapp.ui.cleaner.fragments

import app.cleaner.list.CleanerFilesAdapter
import android.os.Bundle
import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import base.BaseFragment
import com.talredor.iquitos.mainapp.R
import app.media.categories.MediaCategories
import databinding.CleanerFilesBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import listeners.CleanupClickListener
import app.cleaner2.FirstCategoryToggleListener
import app.cleaner2.SecondCategoryToggleListener
import app.cleaner2.SelectAllCheckedListener
import app.cleaner2.ThirdCategoryToggleListener
import app.cleaner.CleanerFileDetail
import app.cleaner.FileType
import app.cleaner.MessageDirection
import org.kodein.di.AnyKodeinContext
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.KodeinContext
import org.kodein.di.KodeinTrigger
import org.kodein.di.android.x.kodein
import org.kodein.di.generic.instance
import app.cleaner.viewmodel.CleanerViewModel
import app.cleaner.viewmodel.CleanerViewModelFactory

class CleanerFilesFragment : BaseFragment(), KodeinAware {
    lateinit var cleanerViewModel: CleanerViewModel
    /**
     * Resolved lazily from the Kodein container on first access, which happens when the view model
     * is built in onActivityCreated.
     */
    private val viewModelFactory: CleanerViewModelFactory by instance()
    lateinit var cleanerInnerDetailsAdapter: CleanerFilesAdapter
    lateinit var mediaType: FileType
    lateinit var fileSource: MessageDirection
    var selectionEnabled = false
    /**
     * Running sum of fileSize over selectedItems. It is kept up to date by updateSelectionSummary.
     */
    var selectedSize = 0L

    lateinit var binding: CleanerFilesBinding
    /**
     * Copy of the most recent list emitted by the view model, replaced on every emission.
     */
    var innerDataList: MutableList<CleanerFileDetail> = arrayListOf()
    /**
     * Files currently selected, in the order they were selected.
     */
    val selectedItems = arrayListOf<CleanerFileDetail>()
    var firstCategoryChecked = true
    var secondCategoryChecked = true
    var thirdCategoryChecked = true
    var initialized: Boolean = true

    var isActive: Boolean = true
    companion object {
        private const val ARG_PARAM1 = "param1"
        private const val ARG_PARAM2 = "param2"

        /**
         * param1 is looked up in MediaCategories.storageFolders and param2 in
         * MediaCategories.directionFolderNames when the fragment is created.
         */
        fun newInstance(param1: String, param2: String?): CleanerFilesFragment {
            val fragment = CleanerFilesFragment()
            val args = Bundle().apply {
                putString(ARG_PARAM1, param1)
                putString(ARG_PARAM2, param2)
            }
            fragment.arguments = args
            return fragment
        }

        /**
         * Each step is awaited before the next starts, so the restricted-file records are cleared,
         * then the given items are inserted, and only then are the file items deleted. If a step
         * throws, its await rethrows the exception and the later steps do not run.
         */
        suspend fun performCleanup(self: CleanerFilesFragment, itemsToDelete: ArrayList<CleanerFileDetail>) {
            with(self.cleanerViewModel) {
                viewModelScope.async(Dispatchers.IO) {
                    deleteRestrictedFiles()
                }.await()
            }

            with(self.cleanerViewModel) {
                viewModelScope.async(Dispatchers.IO) {
                    insertRestrictedFiles(itemsToDelete)
                }.await()
            }

            with(self.cleanerViewModel) {
                viewModelScope.async(Dispatchers.IO) {
                    deleteFileItems(itemsToDelete)
                }.await()
            }
        }
    }

    override val kodein: Kodein by kodein()
    override val kodeinContext: KodeinContext<*>
        get() = AnyKodeinContext
    override val kodeinTrigger: KodeinTrigger?
        get() = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The view model is scoped to this fragment, so it is kept across configuration changes of
        // the fragment.
        cleanerViewModel = ViewModelProvider(this, viewModelFactory).get(CleanerViewModel::class.java)
        binding.chipAll.isChecked = true
        cleanerInnerDetailsAdapter =
            CleanerFilesAdapter(context ?: activity, mediaType.value)
        binding.recyclerView.adapter = cleanerInnerDetailsAdapter
        // Image-like types (image, video, wallpaper and GIF) use a three-column grid, and every
        // other type uses a vertical list.
        when (mediaType) {
            FileType.IMAGE, FileType.VIDEO, FileType.WALLPAPER, FileType.GIF -> {
                binding.recyclerView.layoutManager = GridLayoutManager(context, 3)
            }
            else -> {
                binding.recyclerView.layoutManager = LinearLayoutManager(context,LinearLayoutManager.VERTICAL, false)
            }
        }

        binding.chipAll.setOnClickListener(FirstCategoryToggleListener(this))

        binding.chipFirst.setOnClickListener(SecondCategoryToggleListener(this))

        binding.chipThird.setOnClickListener(ThirdCategoryToggleListener(this))

        binding.selectAllChip.setOnCheckedChangeListener(SelectAllCheckedListener(this))

        binding.actionButton.setOnClickListener(CleanupClickListener(this))


        // The same four types show layoutFirst and the rest show layoutSecond. The shimmer
        // placeholder starts in both cases and stops when the first list arrives.
        when( mediaType) {
            FileType.IMAGE, FileType.VIDEO, FileType.WALLPAPER,FileType.GIF -> {
                binding.layoutFirst.visibility = View.VISIBLE
                binding.layoutSecond.visibility= View.GONE
                binding.shimmerLayout.startShimmer()
            }
            else->{
                binding.layoutFirst.visibility = View.GONE
                binding.layoutSecond.visibility= View.VISIBLE
                binding.shimmerLayout.startShimmer()
            }
        }

        cleanerInnerDetailsAdapter.fragment = this
        // The observer is only attached after getMimeTypeFilesDetailList returns inside this
        // coroutine.
        launch {
            val files = cleanerViewModel.getMimeTypeFilesDetailList(mediaType, fileSource)
            // Observing with viewLifecycleOwner stops updates once this fragment's view is
            // destroyed. Each emission replaces innerDataList with a fresh copy of the list.
            files.observe(viewLifecycleOwner) {
                // The adapter is handed the emitted list itself, while innerDataList keeps a
                // separate copy.
                cleanerInnerDetailsAdapter.apply { items = it; notifyDataSetChanged() }
                innerDataList = ArrayList(it)
                binding.shimmerLayout.stopShimmer()
                binding.shimmerLayout.visibility = View.GONE
                // running the chip's listener with its current state re-filters the selection
                SelectAllCheckedListener(this@CleanerFilesFragment).onCheckedChanged(binding.selectAllChip, binding.selectAllChip.isChecked)
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // mediaType and fileSource are only set when arguments exist, so the fragment has to be
        // created through newInstance before onActivityCreated reads them.
        arguments?.let {
            val itemType = it.getString(ARG_PARAM1)
            // A missing or unknown key becomes an empty-string lookup that finds nothing, so the
            // type defaults to IMAGE.
            mediaType = MediaCategories.storageFolders[itemType ?: ""] ?: FileType.IMAGE
            val filesSource = it.getString(ARG_PARAM2)
            // An unknown or missing direction likewise defaults to RECEIVED.
            fileSource = MediaCategories.directionFolderNames[filesSource ?: ""] ?: MessageDirection.RECEIVED
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = CleanerFilesBinding.inflate(layoutInflater,container,false)
        return binding.root
    }

    /**
     * A file counts as selected only when isSelected is exactly true. A null value is handled as a
     * deselection, so the file is removed and its size subtracted.
     */
    fun updateSelectionSummary(fileToUpdate: CleanerFileDetail) {
        if (fileToUpdate.isSelected == true) {
            selectedItems.add(fileToUpdate)
            selectedSize += fileToUpdate.fileSize
        } else {
            selectedItems.remove(fileToUpdate)
            selectedSize -= fileToUpdate.fileSize
        }

        // With anything selected, the button shows the formatted total, for example 1500 bytes as
        // a short size string, on an accent background with white text.
        if (selectedItems.size > 0) {
            val attSize = Formatter.formatShortFileSize(context, selectedSize)
            val attStr = getString(R.string.selected_size, attSize)
            binding.actionButton.text = attStr
            context?.let {
                binding.actionButton.setTextColor(
                    ContextCompat.getColor(it, R.color.white))
            }
            context?.let {
                 binding.actionButton.backgroundTintList = ContextCompat.getColorStateList(
                    it,
                    R.color.colorAccent
                )
            }
        } else {
            // With nothing selected, the button goes back to a grey background with the plain
            // cleanup label and dark grey text.
            context?.let {
                binding.actionButton
                    .backgroundTintList =
                    ContextCompat.getColorStateList(
                        it, R.color.grey)
            }
            binding.actionButton.text= getString(R.string.cleanup)
            context?.let {
                binding.actionButton.setTextColor(
                    ContextCompat.getColor(it, android.R.color.darker_gray)
                )
            }
        }
    }

}
