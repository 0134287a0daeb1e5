/*
 * Room table of media rows that doubles as a MediaFileItem: file and mediaType are computed from
 * the stored fullName and type, so no path is kept in the database.
 */
package com.talredor.iquitos.warm.data.db.entities

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

import media.MediaFileItem
import media.MediaType

import com.talredor.iquitos.warm.WarmInitProvider
import com.talredor.iquitos.warm.internal.directoryMap

import java.io.File

@Entity(
    indices = [Index("fullName")]
)
data class WAMediaItem(

    @PrimaryKey(autoGenerate = true)
    var id: Long? = null,
    val fullName: String,
    val type: WAMediaType,
    val createdAt: Long,
    val isRecovered: Boolean,
    val source: WAMediaSource
) : MediaFileItem {

    /**
     * The folder comes from directoryMap for this type, e.g. fullName "a.jpg" gives
     * internalStorageDir/Media/<folder>/a.jpg.
     */
    val itemPath: File
        get() = File(
            WarmInitProvider.internalStorageDir, "Media/${directoryMap[type]}/$fullName"
        )



    override val file: File
        get() = itemPath
    override val mediaType: MediaType
        get() = type.mediaType

}
