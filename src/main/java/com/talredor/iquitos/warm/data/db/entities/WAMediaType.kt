/*
 * Media kinds with fixed integer codes for storage; from() turns a code back into a kind, and
 * mediaType folds the kinds into broader MediaType groups.
 */
package com.talredor.iquitos.warm.data.db.entities

import media.MediaType

enum class WAMediaType(val value: Int) {
    IMAGE(0),
    VIDEO(1),
    DOCUMENT(2),
    STICKER(3),
    VOICE(4),
    WALLPAPER(5),
    GIF(6),
    AUDIO(7),
    PROFILE_PHOTO(8),
    /**
     * Code 9 has no entry, so from(9) throws NoSuchElementException like any other unknown code.
     */
    OTHER(10);

    companion object {
        fun from(findValue: Int): WAMediaType =
            WAMediaType.values().first { it.value == findValue }

    }

    /**
     * Several kinds share a group: STICKER, WALLPAPER and PROFILE_PHOTO count as IMAGE, GIF as
     * VIDEO, and VOICE as AUDIO.
     */
    val mediaType:MediaType
        get() {
            return when (this) {
                IMAGE -> MediaType.IMAGE
                VIDEO -> MediaType.VIDEO
                DOCUMENT -> MediaType.DOCUMENT
                STICKER -> MediaType.IMAGE
                VOICE -> MediaType.AUDIO
                WALLPAPER -> MediaType.IMAGE
                GIF -> MediaType.VIDEO
                AUDIO -> MediaType.AUDIO
                PROFILE_PHOTO -> MediaType.IMAGE
                OTHER -> MediaType.OTHER
            }
        }
}
