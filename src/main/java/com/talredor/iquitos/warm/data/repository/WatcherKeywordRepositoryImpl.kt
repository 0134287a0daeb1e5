package com.talredor.iquitos.warm.data.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.talredor.iquitos.warm.data.db.dao.WAChatDao
import com.talredor.iquitos.warm.data.db.dao.WAWatcherKeywordDao
import com.talredor.iquitos.warm.data.db.entities.WAChatMessage
import com.talredor.iquitos.warm.data.db.entities.WAWatcherKeyword
import com.talredor.iquitos.warm.data.db.entities.actualText
import com.talredor.iquitos.warm.data.models.WAKeywordChat

class WatcherKeywordRepositoryImpl(
    private val WAChatDao: WAChatDao,
    private val WAWatcherKeywordDao: WAWatcherKeywordDao
) : WatcherKeywordRepository {
    override suspend fun deleteAll() = WAWatcherKeywordDao.deleteAll()

    override suspend fun deleteKeyword(keyword: WAWatcherKeyword) {
        // Deletes by id when the keyword has one, otherwise by its key text.
        if (keyword.id != null)
            WAWatcherKeywordDao.delete(keyword.id)
        else
            WAWatcherKeywordDao.delete(keyword.key)
    }

    override suspend fun getAllChats() = _keywordChats

    override suspend fun getAllKeywords() = _keywords

    override suspend fun insertKeyword(keyword: WAWatcherKeyword) =
        WAWatcherKeywordDao.insert(keyword)

    override suspend fun setIsMonitoring(keyword: WAWatcherKeyword, value: Boolean) {
        // Same id-or-key choice as deleteKeyword, so keywords without an id can still be toggled.
        if (keyword.id != null)
            WAWatcherKeywordDao.updateMonitoringStatus(keyword.id, value)
        else
            WAWatcherKeywordDao.updateMonitoringStatus(keyword.key, value)
    }

    /**
     * Both sources are created lazily on first use of _keywordChats, so no DAO query runs until
     * chats are requested.
     */
    private val _messages: LiveData<List<WAChatMessage>> by lazy { WAChatDao.getAll() }
    private val _keywords: LiveData<List<WAWatcherKeyword>> by lazy { WAWatcherKeywordDao.getAll() }

    // Recomputes the messages matching each keyword whenever messages or keywords change
    private val _keywordChats: MediatorLiveData<List<WAKeywordChat>> by lazy {
        // Each source recomputes the whole list from its own new value plus the other source's
        // last value, so whichever emits first yields a partial result until the other loads.
        MediatorLiveData<List<WAKeywordChat>>().apply {
            // Until keywords have loaded, _keywords.value is null and this emits null rather than
            // an empty list.
            addSource(_messages) { messages ->
                this.value = _keywords.value?.map { wakEntry ->
                    val chats = arrayListOf<WAChatMessage>()
                    messages.forEach { wam ->
                        if (wam.actualText.contains(wakEntry.key, true))
                            chats.add(wam)
                    }
                    WAKeywordChat(wakEntry, chats)
                }
            }
            // Before messages load, every keyword gets an empty chat list; e.g. two keywords give
            // two entries with no chats.
            addSource(_keywords) { keywords ->
                this.value = keywords.map { wakEntry ->
                    val chats = _messages.value?.filter {
                        it.actualText.contains(wakEntry.key, true)
                    }.orEmpty()
                    WAKeywordChat(wakEntry, chats)
                }
            }
        }
    }
}
