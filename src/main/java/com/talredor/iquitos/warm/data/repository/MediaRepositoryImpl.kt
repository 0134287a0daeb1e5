package com.talredor.iquitos.warm.data.repository

import android.os.Build

import androidx.lifecycle.LiveData

import com.talredor.iquitos.warm.WarmInitProvider
import com.talredor.iquitos.warm.data.db.dao.RestrictedMediaDao
import com.talredor.iquitos.warm.data.db.dao.WAMediaDao
import com.talredor.iquitos.warm.data.db.entities.RestrictedMedia
import com.talredor.iquitos.warm.data.db.entities.WAMediaItem
import com.talredor.iquitos.warm.data.db.entities.WAMediaSource
import com.talredor.iquitos.warm.data.db.entities.WAMediaType
import com.talredor.iquitos.warm.utils.ContentUtils

import org.apache.commons.io.FileUtils

import java.io.File
import java.io.IOException

class MediaRepositoryImpl constructor(
    private val waMediaDao: WAMediaDao,
    private val restrictedMediaDao: RestrictedMediaDao,
    private val savedMediaDirectory: File
) : MediaRepository {
    /**
     * The row goes first, then the file; a failed file delete leaves an orphan file but no row.
     */
    override suspend fun delete(mediaItem: WAMediaItem) {
        waMediaDao.delete(mediaItem)
        mediaItem.itemPath.delete()
    }

    override suspend fun deleteAll() {
        val allItems = waMediaDao.getAll(Long.MAX_VALUE, false) + waMediaDao.getAll(Long.MAX_VALUE, true)
        waMediaDao.deleteAllMedias()
        allItems.forEach {
            it.itemPath.delete()
        }
    }

    override suspend fun deleteAllOutdatedMedias() {
        // Cutoff is two hours back: 60 * 60 * 1000 * 2 = 7,200,000 ms; the false flag limits this
        // to items in that state.
        val arr = waMediaDao.getAll(
            System.currentTimeMillis() - (60 * 60 * 1000 * 2),
            false
        ) //2 hours

        waMediaDao.deleteAllMedias(arr)

        // Files are removed only after their rows are gone.
        arr.forEach {
            it.itemPath.delete()
        }
    }

    override suspend fun deleteAllRestrictedMedias() {
        restrictedMediaDao.deleteAll()
    }

    override suspend fun getAllMedias(): LiveData<List<WAMediaItem>> {
        // Purges outdated media on every fetch, so listing also has delete side effects.
        deleteAllOutdatedMedias()
        return waMediaDao.getAll()
    }

    override suspend fun getAllRestrictedMedias() = restrictedMediaDao.getAll()

    override suspend fun getAllRestrictedMediasLive() = restrictedMediaDao.getAllLive()

    override suspend fun insert(mediaItem: WAMediaItem) = waMediaDao.insert(mediaItem)

    override suspend fun exists(fullName: String, type: WAMediaType, source: WAMediaSource) =
        waMediaDao.getCount(fullName, type, source) > 0

    override suspend fun insertRestrictedMedias(restrictedMedias: List<RestrictedMedia>) {
        restrictedMediaDao.insertAll(restrictedMedias)
    }

    override suspend fun markAsRecovered(fullName: String, type: WAMediaType, source: WAMediaSource) {
        waMediaDao.updateIsRecovered(fullName, type, source, true)
    }

    override suspend fun saveMedia(mediaItem: WAMediaItem): Boolean {
        return try {
            // From Android 11 (R) copies go through the content API; older versions copy the file
            // into savedMediaDirectory.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                ContentUtils.copyToPublicFolder(
                    WarmInitProvider.appContext!!,
                    mediaItem
                )
            } else {
                FileUtils.copyFileToDirectory(mediaItem.itemPath, savedMediaDirectory)
            }
            true
        } catch (e: NullPointerException) {
            return false
        } catch (e: IOException) {
            return false
        }
    }
}
