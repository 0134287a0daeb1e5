package com.talredor.iquitos.warm.data.repository

import androidx.lifecycle.LiveData

import com.talredor.iquitos.warm.data.db.entities.RestrictedMedia
import com.talredor.iquitos.warm.data.db.entities.WAMediaItem
import com.talredor.iquitos.warm.data.db.entities.WAMediaSource
import com.talredor.iquitos.warm.data.db.entities.WAMediaType

/**
 * Media store plus the restricted-media list; every call suspends, so call from a coroutine.
 */
interface MediaRepository {
    suspend fun saveMedia(mediaItem: WAMediaItem): Boolean
    suspend fun delete(mediaItem: WAMediaItem)
    suspend fun deleteAll()
    suspend fun deleteAllOutdatedMedias()
    suspend fun deleteAllRestrictedMedias()
    /**
     * Outdated items are purged before the live list is returned.
     */
    suspend fun getAllMedias(): LiveData<List<WAMediaItem>>
    suspend fun getAllRestrictedMedias(): List<RestrictedMedia>
    suspend fun getAllRestrictedMediasLive(): LiveData<List<RestrictedMedia>>
    suspend fun insert(mediaItem: WAMediaItem): Long
    /**
     * Media is matched by full name, type and source together.
     */
    suspend fun exists(fullName: String, type: WAMediaType, source: WAMediaSource): Boolean
    suspend fun insertRestrictedMedias(restrictedMedias: List<RestrictedMedia>)
    suspend fun markAsRecovered(
        fullName: String,
        type: WAMediaType,
        source: WAMediaSource
    )
}
