@file:JvmName("WAChatMessageKt")

package com.talredor.iquitos.warm.data.db.entities

// Group messages carry a "sender: " prefix; return the text after it.
val WAChatMessage.actualText: String
    get() {
        // Splits on every ": ", so only the second piece is kept. "Ann: a: b" gives "a", not "a:
        // b".
        if (isGroupMessage) {
            val split = text.split(": ")
            // Without a separator the full text is returned unchanged.
            if (1 < split.size) {
                return split[1]
            }
        }
        return text
    }
