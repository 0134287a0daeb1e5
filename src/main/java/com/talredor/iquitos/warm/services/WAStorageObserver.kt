package com.talredor.iquitos.warm.services

import android.os.FileObserver
import logging.AppLogger
import com.talredor.iquitos.warm.data.db.entities.WAMediaSource
import com.talredor.iquitos.warm.data.db.entities.WAMediaType
import com.talredor.iquitos.warm.internal.RecursiveFileObserver
import com.talredor.iquitos.warm.internal.directoryTypeMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.io.File
import kotlin.coroutines.CoroutineContext

@Suppress("LeakingThis")
abstract class WAStorageObserver(private val mediaStorageDirectoryPath: File) :
    RecursiveFileObserver(mediaStorageDirectoryPath.absolutePath), CoroutineScope {
    private var job: Job

    init {
        AppLogger.log("WA_STORAGE_OBSERVER", "FileObserver Started")
        job = Job()
    }

    fun getMediaFileSource(file: File): WAMediaSource {
        val dirName = file.parentFile!!.name
        return if (dirName == "Sent") WAMediaSource.SENT
        else if(dirName == "Private") WAMediaSource.PRIVATE
        else WAMediaSource.RECEIVED
    }

    fun getMediaFileType(file: File): WAMediaType {
        val parent = file.parentFile!!
        val dir = if (
            parent.name == "Sent" ||
            parent.name == "Private"
        ) parent.parentFile!!
        else parent
        return directoryTypeMap[dir.name]
            ?: directoryTypeMap[dir.parentFile!!.name] ?: WAMediaType.OTHER
    }

    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.IO

    override fun onEvent(event: Int, path: String?) {

        if (path == null) {
            return
        }

        val file = File(path)
        val isDirectory = file.isDirectory

        if (isDirectory) {
            // Ignore directory changes
            return
        }

        launch {
            when (event and FileObserver.ALL_EVENTS) {
                FileObserver.CREATE, FileObserver.MOVED_TO -> {
                    if (isDirectory) {
                        // A media directory created
                        onMediaDirectoryCreated(file)
                    } else {
                        // New Media file created
                        val mediaType = getMediaFileType(file)
                        val mediaSource = getMediaFileSource(file)
                        onMediaFileCreated(file, mediaType, mediaSource)
                    }
                }
                FileObserver.DELETE -> {
                    if (isDirectory) {
                        // A media directory deleted
                        onMediaDirectoryDeleted(file)
                    } else {
                        // A media file deleted
                        val mediaType = getMediaFileType(file)
                        val mediaSource = getMediaFileSource(file)
                        onMediaFileDeleted(file, mediaType, mediaSource)
                    }
                }
                FileObserver.DELETE_SELF -> {
                    // WA Directory deleted
                    onWADirectoryDeleted(file)
                }
            }
        }
    }

    abstract suspend fun onWADirectoryDeleted(file: File)

    abstract suspend fun onMediaFileCreated(file: File, mediaType: WAMediaType, mediaSource: WAMediaSource)

    abstract suspend fun onMediaFileDeleted(file: File, mediaType: WAMediaType, mediaSource: WAMediaSource)

    abstract suspend fun onMediaDirectoryCreated(file: File)

    abstract suspend fun onMediaDirectoryDeleted(file: File)

    override fun startWatching() {
        if (job.isCancelled) job = Job()
        super.startWatching()
        job.start()
    }

    override fun stopWatching() {
        super.stopWatching()
        job.cancel()
    }

}
