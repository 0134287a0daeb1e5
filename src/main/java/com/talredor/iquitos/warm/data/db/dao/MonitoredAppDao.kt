package com.talredor.iquitos.warm.data.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.talredor.iquitos.warm.data.db.entities.MonitoredApp
import com.talredor.iquitos.warm.data.db.entities.MonitoredAppNotificationItem
import com.talredor.iquitos.warm.data.db.entities.MonitoredAppWithNotifications

@Dao
interface MonitoredAppDao : BaseDao<MonitoredAppNotificationItem> {

    @Query(
        "SELECT * FROM " +
                "monitored_app_notification" +
                " ORDER BY " + "date" + " DESC"
    )
    /**
     * Newest first. The LiveData re-queries whenever the table changes.
     */
    fun getAll(): LiveData<List<MonitoredAppNotificationItem>>

    /**
     * IGNORE leaves an existing app row unchanged instead of throwing.
     */
    @Insert(onConflict =  OnConflictStrategy.IGNORE)
    fun insert(obj: MonitoredApp)

    @Transaction
    @Query("SELECT * FROM " + "monitored_app")
    fun getAllMonitoredAppsWithNotifications(): LiveData<List<MonitoredAppWithNotifications>>

    @Query("SELECT * FROM " + "monitored_app")
    fun getAllMonitoredApps(): LiveData<List<MonitoredApp>>

    @Query(
        "DELETE FROM " +
                "monitored_app" +
                " WHERE " + "app_id" + " = :monitoredAppId"
    )
    /**
     * No foreign key is declared in the migration, so this leaves that app's notifications in
     * place; call deleteAllNotificationItems(monitoredAppId) to remove them.
     */
    fun deleteMonitoredApp(monitoredAppId: String)

    @Query("DELETE FROM " + "monitored_app")
    fun deleteAllMonitoredApps()

    @Query(
        "DELETE FROM " +
                "monitored_app_notification" +
                " WHERE " + "app_id" + " = :monitoredAppId"
    )
    fun deleteAllNotificationItems(monitoredAppId: String)

    @Query(
        "DELETE FROM " +
                "monitored_app_notification"
    )
    /**
     * Clears the notifications of every app at once, while the app rows stay.
     */
    fun deleteAllNotificationItems()

    /**
     * Rows are matched by primary key; list items with no stored row are skipped without error.
     */
    @Delete
    fun delete(monitoredAppNotificationItems: List<MonitoredAppNotificationItem>)
}
