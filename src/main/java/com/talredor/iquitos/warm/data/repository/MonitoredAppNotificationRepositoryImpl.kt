package com.talredor.iquitos.warm.data.repository

import androidx.lifecycle.LiveData
import com.talredor.iquitos.warm.data.db.dao.MonitoredAppDao
import com.talredor.iquitos.warm.data.db.entities.MonitoredApp
import com.talredor.iquitos.warm.data.db.entities.MonitoredAppNotificationItem
import com.talredor.iquitos.warm.data.db.entities.MonitoredAppWithNotifications
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class MonitoredAppNotificationRepositoryImpl(private val monitoredAppDao: MonitoredAppDao) :
    MonitoredAppNotificationRepository {

    /**
     * Serialises the two-step deletes so that an item delete and its app delete never interleave
     * with another delete sequence.
     */
    private val mutex = Mutex()
    /**
     * Lazy, so one DAO LiveData is created on first use and shared by every caller and by
     * isMonitoringApp.
     */
    private val monitoredApps: LiveData<List<MonitoredApp>> by lazy {
        monitoredAppDao.getAllMonitoredApps()
    }

    override suspend fun getAllMonitoredApps(): LiveData<List<MonitoredApp>> {
        return monitoredApps
    }

    override suspend fun getAllMonitoredAppsWithNotifications(): LiveData<List<MonitoredAppWithNotifications>> {
        return monitoredAppDao.getAllMonitoredAppsWithNotifications()
    }

    override suspend fun getAllNotifications(): LiveData<List<MonitoredAppNotificationItem>> {
        return monitoredAppDao.getAll()
    }

    override suspend fun insert(obj: MonitoredAppNotificationItem): Long {
        return monitoredAppDao.insert(obj)
    }

    override suspend fun insert(obj: MonitoredApp) {
        monitoredAppDao.insert(obj)
    }

    override suspend fun deleteAllNotificationItems(monitoredAppId: String) {
        monitoredAppDao.deleteAllNotificationItems(monitoredAppId)
    }

    override suspend fun deleteAllNotificationItems() {
        monitoredAppDao.deleteAllNotificationItems()
    }

    override suspend fun deleteAllMonitoredApps() {
        mutex.withLock {
            deleteAllNotificationItems()
            monitoredAppDao.deleteAllMonitoredApps()
        }
    }

    /**
     * Notification items go first, then the app row, both under the mutex.
     */
    override suspend fun deleteMonitoredApp(monitoredAppId: String) {
        mutex.withLock {
            deleteAllNotificationItems(monitoredAppId)
            monitoredAppDao.deleteMonitoredApp(monitoredAppId)
        }
    }

    // True only when exactly one monitored app has the given id
    override suspend fun isMonitoringApp(applicationId: String): Boolean =
        monitoredApps.value?.singleOrNull { it.appId == applicationId } != null


    /**
     * Deletes exactly the given items in one DAO call. An empty list passes straight through.
     */
    override suspend fun deleteMonitoredAppNotificationItems(monitoredAppNotificationItems: List<MonitoredAppNotificationItem>) {
        monitoredAppDao.delete(monitoredAppNotificationItems)
    }
}
