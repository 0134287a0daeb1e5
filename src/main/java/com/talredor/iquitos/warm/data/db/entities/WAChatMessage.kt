/*
 * Room table of chat messages; name is indexed for lookups by name, and isDeleted and
 * isGroupMessage can change after insert.
 */
package com.talredor.iquitos.warm.data.db.entities

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    indices = [Index("name")]
)
data class WAChatMessage(
    @PrimaryKey(autoGenerate = true)
    var id: Long? = null,
    val text: String,
    val date: Long,
    var isDeleted: Boolean,
    val name: String,
    var isGroupMessage: Boolean = false
)
