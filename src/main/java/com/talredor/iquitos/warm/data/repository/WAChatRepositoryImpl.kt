package com.talredor.iquitos.warm.data.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.talredor.iquitos.warm.data.db.dao.WAChatDao
import com.talredor.iquitos.warm.data.db.entities.WAChatMessage
import com.talredor.iquitos.warm.data.models.WAChat
import com.talredor.iquitos.warm.internal.toChats

class WAChatRepositoryImpl(private val dao: WAChatDao) : WAChatRepository {


    /**
     * Lazy, so there is one source LiveData per repository. chats builds on this same instance.
     */
    private val messages: LiveData<List<WAChatMessage>> by lazy {
        dao.getAll()
    }

    /**
     * Re-groups the whole message list on every emission of messages. It emits nothing until
     * messages has a value and the mediator is observed.
     */
    private val chats: MediatorLiveData<List<WAChat>> by lazy {
        MediatorLiveData<List<WAChat>>().apply {
            addSource(messages) { chatMessagesList ->
                groupMessagesIntoChats(this, chatMessagesList)
            }
        }
    }


    override suspend fun insert(chatMessage: WAChatMessage): Long {
        return dao.insert(chatMessage)
    }

    /**
     * A message without an id falls back to flagging the most recent row with the same name and
     * text.
     */
    override suspend fun markAsDeleted(chatMessage: WAChatMessage, value: Boolean) {
        if (chatMessage.id != null)
            dao.updateIsDeleted(chatMessage.id, value)
        else
            dao.updateIsDeletedMostRecent(chatMessage.name, chatMessage.text, value)

    }

    override suspend fun markAsDeleted(name: String, text: String) {
        dao.updateIsDeletedMostRecent(name, text, true)
    }

    private fun groupMessagesIntoChats(
        it: MediatorLiveData<List<WAChat>>,
        list: List<WAChatMessage>
    ) {
        // LinkedHashMap keeps chats in the order each name first appears. For example, messages
        // A1, B1, A2 give chat A [A1, A2], then chat B [B1].
        val map = LinkedHashMap<String, MutableList<WAChatMessage>>()
        list.forEach { item -> map.getOrPut(item.name) { mutableListOf() }.add(item) }
        it.value = map.toChats()
    }


    /**
     * A message without an id is deleted by name and text instead of by entity.
     */
    override suspend fun delete(chatMessage: WAChatMessage) {
        if (chatMessage.id != null)
            dao.delete(chatMessage)
        else
            dao.delete(chatMessage.name, chatMessage.text)
    }

    /**
     * Flattens every chat's messages into a single DAO delete call.
     */
    override suspend fun deleteChats(chatsList: List<WAChat>) {
        dao.delete(chatsList.flatMap { it.chatMessages })
    }

    override suspend fun deleteAllChatMessages() {
        dao.deleteAllMessages()
    }

    override suspend fun getAllMessages(): LiveData<List<WAChatMessage>> = messages
    override suspend fun getAllChats(): LiveData<List<WAChat>> = chats
}
