/*
 * Room table holding fullName strings, each under a generated id.
 */
package com.talredor.iquitos.warm.data.db.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class RestrictedMedia(

    @PrimaryKey(autoGenerate = true)
    var id:Long?   = null,
    val fullName: String
)
