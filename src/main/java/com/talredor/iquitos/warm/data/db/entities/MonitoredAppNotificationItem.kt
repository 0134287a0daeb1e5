/*
 * Room table with one row per captured notification, tied to its app by appId; leaving id null
 * lets the database generate the key on insert.
 */
package com.talredor.iquitos.warm.data.db.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class MonitoredAppNotificationItem(    @PrimaryKey(autoGenerate = true)
                                            var id: Long? = null,
                                            val appId: String,
                                            val title:String,
                                            val subtext:String,
                                            val content:String,
                                            val date: Long,)
