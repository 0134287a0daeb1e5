/*
 * Integer codes for where a media item came from; from() maps a stored code back and throws
 * NoSuchElementException if no entry matches.
 */
package com.talredor.iquitos.warm.data.db.entities

enum class WAMediaSource(val value: Int) {
    RECEIVED(0),
    SENT(1),
    PRIVATE(2);

    companion object {
        fun from(findValue: Int): WAMediaSource = WAMediaSource.values().first { it.value == findValue }
    }
}
