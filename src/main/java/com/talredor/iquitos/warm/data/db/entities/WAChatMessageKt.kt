@file:JvmName("WAChatMessageKt")

package com.talredor.iquitos.warm.data.db.entities

// Group messages carry a "sender: " prefix; return the text after it.
val WAChatMessage.actualText: String
    get() {
        // Splits on the first ": " only, so the rest is kept. "Ann: a: b" gives "a: b".
        if (isGroupMessage) {
            val split = text.split(": ", limit = 2)
            // Without a separator the full text is returned unchanged.
            if (1 < split.size) {
                return split[1]
            }
        }
        return text
    }
