/*
 * This is not a table: Room builds it from one MonitoredApp and every notification row whose appId
 * matches.
 */
package com.talredor.iquitos.warm.data.db.entities

import androidx.room.Embedded
import androidx.room.Relation

data class MonitoredAppWithNotifications(
    @Embedded
    val monitoredApp: MonitoredApp,
    @Relation(parentColumn = "appId", entityColumn = "appId")
    val notifications: List<MonitoredAppNotificationItem>
)
