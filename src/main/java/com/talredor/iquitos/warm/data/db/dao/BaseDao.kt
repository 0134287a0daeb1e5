package com.talredor.iquitos.warm.data.db.dao

import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Update

/**
 * Inserts use Room's default ABORT conflict strategy, so a duplicate key throws.
 */
interface BaseDao<T> {
    @Insert
    fun insert(obj: T): Long

    @Insert
    fun insert(vararg obj: T): List<Long>

    /**
     * Row ids come back in the order of the list.
     */
    @Insert
    fun insertAll(obj: List<T>): List<Long>

    @Update
    fun update(obj: T)

    @Delete
    fun delete(obj: T)
}
