package com.talredor.iquitos.warm.data.repository

import androidx.lifecycle.LiveData
import com.talredor.iquitos.warm.data.db.entities.WAWatcherKeyword
import com.talredor.iquitos.warm.data.models.WAKeywordChat

/**
 * Keyword storage plus monitoring toggles. Chats are exposed as LiveData.
 */
interface WatcherKeywordRepository {
    /**
     * Returns the Long result of the insert.
     */
    suspend fun insertKeyword(keyword: WAWatcherKeyword): Long
    /**
     * Changes only the monitoring flag of the given keyword.
     */
    suspend fun setIsMonitoring(keyword: WAWatcherKeyword, value: Boolean)
    suspend fun deleteKeyword(keyword: WAWatcherKeyword)
    suspend fun deleteAll()
    suspend fun getAllChats(): LiveData<List<WAKeywordChat>>
    suspend fun getAllKeywords(): LiveData<List<WAWatcherKeyword>>
}
