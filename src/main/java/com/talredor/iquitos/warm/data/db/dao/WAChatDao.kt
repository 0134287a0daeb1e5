package com.talredor.iquitos.warm.data.db.dao

import androidx.lifecycle.LiveData

import com.talredor.iquitos.warm.data.db.entities.WAChatMessage

@Suppress("FunctionName")
interface WAChatDao : BaseDao<WAChatMessage> {
    override fun insert(obj: WAChatMessage): Long

    fun getAll(): LiveData<List<WAChatMessage>>

    fun updateIsDeleted(
        id: Long?,
        value: Boolean,
    )

    /**
     * Marks up to limit of the most recent messages that match name and text. By default only one
     * is marked.
     */
    fun updateIsDeletedMostRecent(
        name: String,
        text: String,
        value: Boolean,
        limit: Int = 1,
    )

    fun delete(
        name: String,
        text: String,
    )

    fun deleteAllMessages()

    fun delete(chatMessages: List<WAChatMessage>)
}
