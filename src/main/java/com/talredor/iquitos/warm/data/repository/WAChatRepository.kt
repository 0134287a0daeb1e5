package com.talredor.iquitos.warm.data.repository

import androidx.lifecycle.LiveData
import com.talredor.iquitos.warm.data.db.entities.WAChatMessage
import com.talredor.iquitos.warm.data.models.WAChat

interface WAChatRepository {
    suspend fun insert(chatMessage: WAChatMessage): Long
    /**
     * value defaults to true. Passing false clears the deleted flag again.
     */
    suspend fun markAsDeleted(chatMessage: WAChatMessage, value: Boolean = true)
    /**
     * With no id to go on, only the most recent message matching name and text is marked.
     */
    suspend fun markAsDeleted(name: String, text: String)
    suspend fun delete(chatMessage: WAChatMessage)
    suspend fun deleteChats(chatsList: List<WAChat>)
    suspend fun deleteAllChatMessages()
    suspend fun getAllMessages(): LiveData<List<WAChatMessage>>
    suspend fun getAllChats(): LiveData<List<WAChat>>
}
