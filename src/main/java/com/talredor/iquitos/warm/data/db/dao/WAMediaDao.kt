package com.talredor.iquitos.warm.data.db.dao

import androidx.lifecycle.LiveData

import com.talredor.iquitos.warm.data.db.entities.WAMediaItem
import com.talredor.iquitos.warm.data.db.entities.WAMediaSource
import com.talredor.iquitos.warm.data.db.entities.WAMediaType

@Suppress("FunctionName", "TooManyFunctions")
interface WAMediaDao : BaseDao<WAMediaItem> {
    override fun insert(obj: WAMediaItem): Long

    fun updateIsRecovered(
        fullName: String,
        type: WAMediaType,
        source: WAMediaSource,
        isRecovered: Boolean,
    )

    /**
     * Returns a plain list rather than LiveData, so it is a one-shot blocking read.
     */
    fun getAll(
        maxCreatedAt: Long,
        isRecovered: Boolean,
    ): List<WAMediaItem>

    fun getAll(): LiveData<List<WAMediaItem>>

    /**
     * Counts items matching all three keys. A result of 0 means no such item exists.
     */
    fun getCount(
        fullName: String,
        type: WAMediaType,
        source: WAMediaSource,
    ): Int

    fun deleteAllMedias()

    fun deleteAllMedias(mediaList: List<WAMediaItem>)
}
