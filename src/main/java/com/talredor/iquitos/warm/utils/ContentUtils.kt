/*
 * Copies media content into app-private storage and out to a shared Downloads folder.
 * onFileCreated records a file, its type and a timestamp in the companion's shared fields.
 * onContentObserved then checks on an IO coroutine that the uri opens, and copies its bytes to
 * filesDir/Media/<type directory>/<recorded file name>. copyToPublicFolder goes the other way: it
 * inserts a MediaStore entry and writes the item's file into it. onFileCreated has to come first,
 * and failures are logged or printed rather than thrown.
 */
package com.talredor.iquitos.warm.utils

import media.MediaType

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.util.Log

import com.talredor.iquitos.warm.WarmInitProvider
import com.talredor.iquitos.warm.data.db.entities.WAMediaItem
import com.talredor.iquitos.warm.data.db.entities.WAMediaType
import com.talredor.iquitos.warm.internal.directoryMap

import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ContentUtils {
    companion object {
        /**
         * Milliseconds of the last onFileCreated call; at 0 the one-second window check fails
         * until a file is recorded.
         */
        var fileTime = 0L
        var observedFile: File? = null
        var observedType: WAMediaType? = null
        var contentUri: Uri? = null

        @Synchronized
        fun onFileCreated(file: File, type: WAMediaType) {
            observedFile = file
            observedType = type
            fileTime = System.currentTimeMillis()
        }

        // Only content that shows up within a second of the observed file's creation is copied
        fun onContentObserved(uri: Uri) = CoroutineScope(Dispatchers.IO).launch {
            // The checks and the copy hold the companion's lock, so onFileCreated cannot change
            // the shared fields in between.
            synchronized(this@Companion) {
                // With fileTime 5000, a uri seen at 5999 passes, but one seen at 6000 is ignored.
                if ((System.currentTimeMillis() < (fileTime + 1000)) && contentUriExists(uri)) {
                    contentUri = uri
                    // A null appContext throws here, inside the launched coroutine, not in the
                    // caller.
                    copyToInternalStorage(WarmInitProvider.appContext!!)
                }
            }
        }

        private fun contentUriExists(uri: Uri): Boolean {
            return try {
                // Only opening matters here; the returned descriptor is closed at once, and any
                // exception, including a null result path, counts as missing.
                WarmInitProvider.appContext?.contentResolver?.openFileDescriptor(uri, "r")?.close()
                true
            } catch (_: Exception) {
                false
            }
        }

        private fun copyToInternalStorage(context: Context) {
            // Both fields must be set, so nothing is copied before a file has been recorded and a
            // uri accepted.
            if (observedFile != null && contentUri != null) {
                val file = observedFile!!
                val mediaUri = contentUri!!
                val mediaFile = File(context.filesDir, "Media")
                if (!mediaFile.exists()) mediaFile.mkdir()
                val typeFile =
                    File(mediaFile, (directoryMap[observedType] ?: ""))
                if (!typeFile.exists()) typeFile.mkdir()
                // A file of the same name in the target directory is overwritten, since
                // FileOutputStream truncates it.
                copyFile(mediaUri, File(typeFile, file.name))
            }
        }

        fun copyToPublicFolder(context: Context, mediaItem: WAMediaItem): Job {
            return CoroutineScope(Dispatchers.IO).launch {
                // A failed insert makes this assertion throw, and the FileNotFoundException catch
                // below does not cover that.
                val uri = getContentUri(WarmInitProvider.appContext!!, mediaItem)!!
                try {
                    val descriptor = context.contentResolver.openFileDescriptor(uri, "w")
                    // use closes the write descriptor once copyStream has returned, whether or not
                    // the copy succeeded.
                    descriptor.use {
                        val stream = FileOutputStream(descriptor?.fileDescriptor)
                        copyStream(FileInputStream(mediaItem.file), stream)
                    }
                } catch (oe: FileNotFoundException) {
                    oe.printStackTrace()
                }
            }
        }

        // Inserts a MediaStore entry under Downloads/Saved_Media/<type directory>
        private fun getContentUri(context: Context, mediaItem: WAMediaItem): Uri? {
            val uri = MediaStore.Files.getContentUri("external")
            val type = directoryMap[mediaItem.type]
            val path = "${Environment.DIRECTORY_DOWNLOADS}${File.separator}Saved_Media${File.separator}${type}"
            val mimeType = when(mediaItem.type.mediaType) {
                MediaType.IMAGE -> "image/*"
                MediaType.VIDEO -> "video/*"
                MediaType.GIF -> "image/*"
                MediaType.AUDIO -> "audio/*"
                MediaType.DOCUMENT -> "text/*"
                else -> "application/*"
            }
            val values = ContentValues().apply {
                put(MediaStore.MediaColumns.TITLE, mediaItem.fullName)
                put(MediaStore.MediaColumns.DISPLAY_NAME, mediaItem.file.name)
                put(MediaStore.MediaColumns.MIME_TYPE, mimeType)
                put(MediaStore.MediaColumns.RELATIVE_PATH, path)
            }
            // insert returns the new row's uri, or null when the resolver rejects the values.
            return context.contentResolver.insert(uri, values)
        }

        private fun copyFile(uri: Uri, newFile: File) {
            try {
                val pfd = WarmInitProvider.appContext?.contentResolver?.openFileDescriptor(uri, "r")
                pfd.use {
                    copyStream(
                        FileInputStream(pfd!!.fileDescriptor),
                        FileOutputStream(newFile)
                    )
                }
            } catch (se: Exception) {
                // A null descriptor reaches the pfd!! and is caught here too, so the copy is
                // skipped with only a log line.
                Log.e("Warm ContentUtils", se.localizedMessage ?: "File not found")
            }
        }

        private fun copyStream(input: FileInputStream, output: FileOutputStream) {
            try {
                // Both streams are closed even when copyTo throws, and the printed exception is
                // not passed on to callers.
                input.use { fileIn -> output.use { fileOut -> fileIn.copyTo(fileOut) } }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
