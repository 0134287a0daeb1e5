package com.talredor.iquitos.warm.data.db.entities

/**
 * Keyword entry; id stays null until the row is stored, and monitoring is off by default.
 */
data class WAWatcherKeyword(
    var id: Long? = null,
    val key: String,
    val isMonitoring: Boolean = false
)
