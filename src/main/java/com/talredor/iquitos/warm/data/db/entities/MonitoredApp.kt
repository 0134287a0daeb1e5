/*
 * Room table of apps, keyed by appId, with one row per appId.
 */
package com.talredor.iquitos.warm.data.db.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class MonitoredApp(


    @PrimaryKey
    var appId:String,
    var name: String
)
