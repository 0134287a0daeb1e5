package com.talredor.iquitos.warm.data.models

import com.talredor.iquitos.warm.data.db.entities.WAChatMessage

/**
 * Groups the messages of one chat under its name.
 */
data class WAChat(
    val name: String,
    val chatMessages: List<WAChatMessage>
)
