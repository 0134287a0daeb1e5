package com.talredor.iquitos.warm.data.repository

import androidx.lifecycle.LiveData

import com.talredor.iquitos.warm.data.db.entities.MonitoredApp
import com.talredor.iquitos.warm.data.db.entities.MonitoredAppNotificationItem
import com.talredor.iquitos.warm.data.db.entities.MonitoredAppWithNotifications

/**
 * Monitored apps and their captured notifications; all calls suspend.
 */
interface MonitoredAppNotificationRepository {
    suspend fun insert(obj: MonitoredApp)
    /**
     * Returns the new row id.
     */
    suspend fun insert(obj: MonitoredAppNotificationItem): Long
    suspend fun isMonitoringApp(applicationId: String): Boolean
    suspend fun deleteMonitoredApp(monitoredAppId: String)
    suspend fun deleteAllMonitoredApps()
    suspend fun deleteAllNotificationItems()
    /**
     * Clears only the notifications of the given monitored app, keeping the app itself.
     */
    suspend fun deleteAllNotificationItems(monitoredAppId: String)
    suspend fun deleteMonitoredAppNotificationItems(monitoredAppNotificationItems: List<MonitoredAppNotificationItem>)
    suspend fun getAllMonitoredApps(): LiveData<List<MonitoredApp>>
    suspend fun getAllMonitoredAppsWithNotifications(): LiveData<List<MonitoredAppWithNotifications>>
    suspend fun getAllNotifications(): LiveData<List<MonitoredAppNotificationItem>>
}
