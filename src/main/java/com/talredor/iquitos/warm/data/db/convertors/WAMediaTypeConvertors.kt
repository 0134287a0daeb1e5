package com.talredor.iquitos.warm.data.db.convertors

import androidx.room.TypeConverter
import com.talredor.iquitos.warm.data.db.entities.WAMediaType

/**
 * Stores WAMediaType as its int value, so existing rows depend on those values staying fixed.
 */
class WAMediaTypeConvertors {
    @TypeConverter
    fun toInt(waMediaType: WAMediaType): Int {
        return waMediaType.value
    }

    @TypeConverter
    fun toWAMediaType(type: Int): WAMediaType {
        return WAMediaType.from(type)
    }
}
