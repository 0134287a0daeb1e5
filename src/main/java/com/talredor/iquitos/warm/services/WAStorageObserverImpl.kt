package com.talredor.iquitos.warm.services

import android.content.Context
import android.os.Build
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.talredor.iquitos.warm.NotificationHelper
import com.talredor.iquitos.warm.WarmInitProvider
import com.talredor.iquitos.warm.data.db.entities.RestrictedMedia
import com.talredor.iquitos.warm.data.db.entities.WAMediaItem
import com.talredor.iquitos.warm.data.db.entities.WAMediaSource
import com.talredor.iquitos.warm.data.db.entities.WAMediaType
import com.talredor.iquitos.warm.data.repository.MediaRepository
import com.talredor.iquitos.warm.internal.directoryMap
import com.talredor.iquitos.warm.internal.validExtensions
import com.talredor.iquitos.warm.utils.ContentUtils
import java.io.File
import java.io.IOException
import androidx.core.app.NotificationManagerCompat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.apache.commons.io.FileUtils
import kotlin.random.Random

class WAStorageObserverImpl(
    private val mediaStorageDirectoryPath: File,
    private val copyToPath: File,
    private val mediaRepository: MediaRepository
) : WAStorageObserver(mediaStorageDirectoryPath) {
    var restrictedMediasLive: LiveData<List<RestrictedMedia>>? = null
    private var restrictedMedias: List<RestrictedMedia> = listOf()
    val restrictedMediaObserver: Observer<List<RestrictedMedia>> = Observer { restrictedMedias = it }

    override suspend fun onMediaFileCreated(file: File, mediaType: WAMediaType, mediaSource: WAMediaSource) {
        try {
            if (validMediaFile(file, mediaType, mediaSource)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    ContentUtils.onFileCreated(file, mediaType)
                } else {
                    val copyTo = File(copyToPath, directoryMap[mediaType]!!)
                    FileUtils.copyFileToDirectory(file, copyTo)
                }

                // Save new created file properties to Room database
                mediaRepository.insert(
                    WAMediaItem(null, file.name, mediaType, System.currentTimeMillis(), false, mediaSource)
                )
            }
        }catch (e: IOException) {
            // Ignored
        } catch (e: NullPointerException) {
            // Ignored
        }
    }

    override suspend fun onMediaFileDeleted(file: File, mediaType: WAMediaType, mediaSource: WAMediaSource) {
        val notRestrictedMedia = restrictedMedias.firstOrNull { it.fullName == file.name } == null
        if (notRestrictedMedia) {
            mediaRepository.deleteAllOutdatedMedias()

            mediaRepository.markAsRecovered(file.name, mediaType, mediaSource)

            if (mediaType == WAMediaType.OTHER) return

            if (mediaRepository.exists(file.name, mediaType, mediaSource))
                notifyRecoveredMedia(file, mediaType, mediaSource)
        }
    }

    override suspend fun onWADirectoryDeleted(file: File) {
    }

    override suspend fun onMediaDirectoryCreated(file: File) {
    }

    override suspend fun onMediaDirectoryDeleted(file: File) {
    }

    private fun validMediaFile(file: File, mediaType: WAMediaType, mediaSource: WAMediaSource): Boolean {
        return when (mediaType) {
            WAMediaType.IMAGE,
            WAMediaType.VIDEO,
            WAMediaType.STICKER,
            WAMediaType.VOICE,
            WAMediaType.WALLPAPER,
            WAMediaType.GIF,
            WAMediaType.AUDIO,
            WAMediaType.PROFILE_PHOTO -> {
                val extensions = validExtensions[mediaType] ?: return true
                return file.extension in extensions
            }

            WAMediaType.DOCUMENT, WAMediaType.OTHER -> true
        }
    }

    override fun startWatching() {
        super.startWatching()

        restrictedMediasLive?.removeObserver(restrictedMediaObserver)
        launch {
            restrictedMediasLive = mediaRepository.getAllRestrictedMediasLive()
            withContext(Dispatchers.Main) {
                restrictedMediasLive?.observeForever(restrictedMediaObserver)
            }
        }
    }

    override fun stopWatching() {
        super.stopWatching()

        restrictedMediasLive?.removeObserver(restrictedMediaObserver)
    }

    private fun notifyRecoveredMedia(file: File, mediaType: WAMediaType, mediaSource: WAMediaSource) {
        WarmInitProvider.appContext?.let {
            NotificationManagerCompat.from(it)
                .notify(
                    Random.nextInt(),
                    NotificationHelper.buildDeletedMediaNotification(it)
                )
        }
    }
}
