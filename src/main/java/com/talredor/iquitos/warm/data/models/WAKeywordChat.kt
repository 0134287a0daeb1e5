package com.talredor.iquitos.warm.data.models

import com.talredor.iquitos.warm.data.db.entities.WAChatMessage
import com.talredor.iquitos.warm.data.db.entities.WAWatcherKeyword

/**
 * Pairs a watched keyword with the messages found for it.
 */
data class WAKeywordChat(
    val key: WAWatcherKeyword,
    val messages: List<WAChatMessage>
)
