package com.talredor.iquitos.mainapp.ui.warm.activities

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.warm.viewmodels.RecoveredMediasViewModel
import app.warm.viewmodels.RecoveredMediasViewModelFactory
import com.talredor.iquitos.warm.data.db.entities.WAMediaItem
import app.chat.recoveredMediaBindCoroutine
import app.chat.recoveredMediaSaveCoroutine
import kotlinx.coroutines.launch
import org.kodein.di.AnyKodeinContext
import org.kodein.di.KodeinAware
import org.kodein.di.KodeinContext
import org.kodein.di.KodeinTrigger
import org.kodein.di.android.closestKodein
import org.kodein.di.generic.instance
import media.MediaFileItem
import mediapreview.MediaPreviewActivity

class RecoveredMediaPreviewActivity : MediaPreviewActivity(),
    KodeinAware {

    // region Di2
    override val kodein by closestKodein()

    /**
     * The base context for calls to Kodein
     */
    override val kodeinContext: KodeinContext<*>
        get() = AnyKodeinContext

    /**
     * The (scopeable) trigger for calls to [kodein] and to factories in
     * [kodein]. This should return null for 'no restrictions'
     */
    override val kodeinTrigger: KodeinTrigger?
        get() = null
        // endregion

        private val viewModelFactory : RecoveredMediasViewModelFactory by instance()
        lateinit var viewModel : RecoveredMediasViewModel
        var mediaId : Long ?= null
        companion object{
            const val EXTRA_MEDIA_ID = "EXTRA_MEDIA_ID"
        }
    /**
     * Returns null when the position is out of range or the item there is not a WAMediaItem.
     */
    fun getMediaItem(position : Int) : WAMediaItem? = (mediaFiles.getOrNull(position) as? WAMediaItem)

    /**
     * Shows the recovered media in the pager, on the given position when there is one.
     */
    fun showMediaItems(list: List<*>, position: Int?, onlyFirstTime: Boolean) =
        updateMediaFiles(list.filterIsInstance<MediaFileItem>(), position, onlyFirstTime)

    /**
     * Saves a copy of the given item.
     */
    suspend fun saveMediaItem(mediaItem: WAMediaItem) = recoveredMediaSaveCoroutine(this, mediaItem)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        intent?.also {
            // -1 marks a missing id, so it becomes null rather than a real media id.
            mediaId = it.getLongExtra(EXTRA_MEDIA_ID, -1).takeIf { id -> id != -1L }
        }

        // The view model is created after super.onCreate, which the factory injection via Kodein
        // needs to resolve.
        viewModel = ViewModelProvider(this, viewModelFactory)[RecoveredMediasViewModel::class.java]

            // Binding is started only after viewModel and mediaId are set, since the coroutine
            // reads them from this activity.
            launch {
                recoveredMediaBindCoroutine(this@RecoveredMediaPreviewActivity)
            }

    }

}
