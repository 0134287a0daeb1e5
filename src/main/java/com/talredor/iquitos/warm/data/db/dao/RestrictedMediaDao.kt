package com.talredor.iquitos.warm.data.db.dao

import androidx.lifecycle.LiveData

import com.talredor.iquitos.warm.data.db.entities.RestrictedMedia

interface RestrictedMediaDao {
    fun getAllLive(): LiveData<List<RestrictedMedia>>

    /**
     * A blocking read, unlike getAllLive, so it should not be called on the main thread.
     */
    fun getAll(): List<RestrictedMedia>

    fun insertAll(restrictedMedias: List<RestrictedMedia>)

    fun deleteAll()
}
