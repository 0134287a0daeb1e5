/*
 * Room data access for watched keywords: a live list of every row, an insert that skips
 * conflicting rows, and deletes or monitoring-flag updates chosen either by keyword text or by id.
 * Reads return LiveData, so observers see later writes.
 */
package com.talredor.iquitos.warm.data.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.talredor.iquitos.warm.data.db.entities.WAWatcherKeyword

@Dao
interface WAWatcherKeywordDao : BaseDao<WAWatcherKeyword> {

    @Query("select * from WAWatcherKeyword")
    fun getAll(): LiveData<List<WAWatcherKeyword>>

    /**
     * With IGNORE, a row that breaks a unique constraint is skipped and Room returns -1 instead of
     * a new row id.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    override fun insert(obj: WAWatcherKeyword): Long

    @Query("delete from WAWatcherKeyword where keyword = :key")
    fun delete(key: String)

    /**
     * A null id binds as SQL NULL, and "id = NULL" matches no row, so nothing is deleted.
     */
    @Query("delete from WAWatcherKeyword where id = :id")
    fun delete(id: Long?)

    @Query("delete from WAWatcherKeyword")
    fun deleteAll()

    @Query("update WAWatcherKeyword set isMonitoring = :value where keyword = :key")
    fun updateMonitoringStatus(key: String, value: Boolean)

    @Query("update WAWatcherKeyword set isMonitoring = :value where id = :id")
    fun updateMonitoringStatus(id: Long?, value: Boolean)

}
