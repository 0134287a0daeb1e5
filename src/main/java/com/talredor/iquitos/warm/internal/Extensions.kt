package com.talredor.iquitos.warm.internal

import com.talredor.iquitos.warm.data.db.entities.WAChatMessage
import com.talredor.iquitos.warm.data.models.WAChat

/**
 * One WAChat per map entry, keyed by the map key; an empty map gives an empty list.
 */
fun Map<String, List<WAChatMessage>>.toChats() = map {
    WAChat(it.key, it.value)
}
