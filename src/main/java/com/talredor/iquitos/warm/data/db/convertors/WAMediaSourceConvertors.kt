package com.talredor.iquitos.warm.data.db.convertors

import androidx.room.TypeConverter
import com.talredor.iquitos.warm.data.db.entities.WAMediaSource

/**
 * Stores WAMediaSource as its int value; changing the values breaks reading of saved rows.
 */
class WAMediaSourceConvertors {
    @TypeConverter
    fun toInt(waMediaSource: WAMediaSource): Int {
        return waMediaSource.value
    }

    @TypeConverter
    fun toWAMediaSource(source: Int): WAMediaSource {
        return WAMediaSource.from(source)
    }
}
