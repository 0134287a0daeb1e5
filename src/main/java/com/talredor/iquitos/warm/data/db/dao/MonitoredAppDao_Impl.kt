package com.talredor.iquitos.warm.data.db.dao

import androidx.collection.ArrayMap
import androidx.lifecycle.LiveData
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.talredor.iquitos.warm.data.db.entities.MonitoredApp
import com.talredor.iquitos.warm.data.db.entities.MonitoredAppNotificationItem
import com.talredor.iquitos.warm.data.db.entities.MonitoredAppWithNotifications

@Suppress("ktlint")
class MonitoredAppDao_Impl(
    private val __db: RoomDatabase,
) : MonitoredAppDao {
    /**
     * REPLACE adapter used by the single insert: a row whose id already exists is overwritten, and
     * a null id lets SQLite assign one.
     */
    private val __insertAdapterOfMonitoredAppNotificationItem:
        EntityInsertAdapter<MonitoredAppNotificationItem> =
        object : EntityInsertAdapter<MonitoredAppNotificationItem>() {
            protected override fun createQuery(): String =
                "INSERT OR REPLACE INTO `monitored_app_notification` (`id`,`app_id`,`title`,`subtext`,`content`,`date`) VALUES " + "(?,?,?,?,?,?)"

            protected override fun bind(
                statement: SQLiteStatement,
                entity: MonitoredAppNotificationItem,
            ) {
                val _tmpId: Long? = entity.id
                if (_tmpId == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindLong(1, _tmpId)
                }
                if (entity.appId == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindText(2, entity.appId)
                }
                if (entity.title == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindText(3, entity.title)
                }
                if (entity.subtext == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindText(4, entity.subtext)
                }
                if (entity.content == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindText(5, entity.content)
                }
                statement.bindLong(6, entity.date)
            }
        }

    /**
     * ABORT adapter used by the vararg insert: a conflicting id fails the statement instead of
     * overwriting.
     */
    private val __insertAdapterOfMonitoredAppNotificationItem_1:
        EntityInsertAdapter<MonitoredAppNotificationItem> =
        object : EntityInsertAdapter<MonitoredAppNotificationItem>() {
            protected override fun createQuery(): String =
                "INSERT OR ABORT INTO `monitored_app_notification` (`id`,`app_id`,`title`,`subtext`,`content`,`date`) VALUES " +
                    "(?,?,?,?,?,?)"

            protected override fun bind(
                statement: SQLiteStatement,
                entity: MonitoredAppNotificationItem,
            ) {
                val _tmpId: Long? = entity.id
                if (_tmpId == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindLong(1, _tmpId)
                }
                if (entity.appId == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindText(2, entity.appId)
                }
                if (entity.title == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindText(3, entity.title)
                }
                if (entity.subtext == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindText(4, entity.subtext)
                }
                if (entity.content == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindText(5, entity.content)
                }
                statement.bindLong(6, entity.date)
            }
        }

    private val __insertAdapterOfMonitoredApp: EntityInsertAdapter<MonitoredApp> =
        object : EntityInsertAdapter<MonitoredApp>() {
            protected override fun createQuery(): String = "INSERT OR REPLACE INTO `monitored_app` (`app_id`,`name`) VALUES (?,?)"

            protected override fun bind(
                statement: SQLiteStatement,
                entity: MonitoredApp,
            ) {
                if (entity.appId == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindText(1, entity.appId)
                }
                if (entity.name == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindText(2, entity.name)
                }
            }
        }

    /**
     * IGNORE adapter used by insertAll: conflicting rows are skipped. For a skipped row, SQLite
     * reports a rowid of -1.
     */
    private val __insertAdapterOfMonitoredAppNotificationItem_2:
        EntityInsertAdapter<MonitoredAppNotificationItem> =
        object : EntityInsertAdapter<MonitoredAppNotificationItem>() {
            protected override fun createQuery(): String =
                "INSERT OR IGNORE INTO `monitored_app_notification` (`id`,`app_id`,`title`,`subtext`,`content`,`date`) VALUES " +
                    "(?,?,?,?,?,?)"

            protected override fun bind(
                statement: SQLiteStatement,
                entity: MonitoredAppNotificationItem,
            ) {
                val _tmpId: Long? = entity.id
                if (_tmpId == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindLong(1, _tmpId)
                }
                if (entity.appId == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindText(2, entity.appId)
                }
                if (entity.title == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindText(3, entity.title)
                }
                if (entity.subtext == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindText(4, entity.subtext)
                }
                if (entity.content == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindText(5, entity.content)
                }
                statement.bindLong(6, entity.date)
            }
        }

    private val __deleteAdapterOfMonitoredAppNotificationItem:
        EntityDeleteOrUpdateAdapter<MonitoredAppNotificationItem> =
        object : EntityDeleteOrUpdateAdapter<MonitoredAppNotificationItem>() {
            // A null id binds NULL, and since "= NULL" never matches, nothing is deleted.
            protected override fun createQuery(): String = "DELETE FROM `monitored_app_notification` WHERE `id` = ?"

            protected override fun bind(
                statement: SQLiteStatement,
                entity: MonitoredAppNotificationItem,
            ) {
                val _tmpId: Long? = entity.id
                if (_tmpId == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindLong(1, _tmpId)
                }
            }
        }

    private val __updateAdapterOfMonitoredAppNotificationItem:
        EntityDeleteOrUpdateAdapter<MonitoredAppNotificationItem> =
        object : EntityDeleteOrUpdateAdapter<MonitoredAppNotificationItem>() {
            // The id is bound twice, once as the new value (slot 1) and once as the WHERE key
            // (slot 7). The row is located by entity.id, so a null id updates nothing.
            protected override fun createQuery(): String =
                "UPDATE OR ABORT `monitored_app_notification` SET `id` = ?,`app_id` = ?,`title` = ?,`subtext` = " +
                    "?,`content` = ?,`date` = ? WHERE `id` = ?"

            protected override fun bind(
                statement: SQLiteStatement,
                entity: MonitoredAppNotificationItem,
            ) {
                val _tmpId: Long? = entity.id
                if (_tmpId == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindLong(1, _tmpId)
                }
                if (entity.appId == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindText(2, entity.appId)
                }
                if (entity.title == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindText(3, entity.title)
                }
                if (entity.subtext == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindText(4, entity.subtext)
                }
                if (entity.content == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindText(5, entity.content)
                }
                statement.bindLong(6, entity.date)
                val _tmpId_1: Long? = entity.id
                if (_tmpId_1 == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindLong(7, _tmpId_1)
                }
            }
        }

    public override fun deleteAllNotificationItems(): Unit {
        performBlocking(
            __db,
            false,
            true,
            { _connection ->
                val _sql: String = "DELETE from monitored_app_notification"
                _connection.prepare(_sql).use { _stmt ->
                    _stmt.step()
                }
                null
            },
        )
    }

    public override fun delete(item: MonitoredAppNotificationItem): Unit {
        performBlocking(
            __db,
            false,
            true,
            { _connection ->
                __deleteAdapterOfMonitoredAppNotificationItem.handle(_connection, item)
                null
            },
        )
    }

    /**
     * A null id binds NULL, and "app_id = NULL" matches no rows, so nothing is deleted. The same
     * holds for deleteMonitoredApp.
     */
    public override fun deleteAllNotificationItems(id: String): Unit {
        performBlocking(
            __db,
            false,
            true,
            { _connection ->
                val _sql: String = "DELETE from monitored_app_notification where app_id = ?"
                _connection.prepare(_sql).use { _stmt ->
                    var _argIndex: Int = 1
                    if (id == null) {
                        _stmt.bindNull(_argIndex)
                    } else {
                        _stmt.bindText(_argIndex, id)
                    }
                    _stmt.step()
                }
                null
            },
        )
    }

    public override fun update(item: MonitoredAppNotificationItem): Unit {
        performBlocking(
            __db,
            false,
            true,
            { _connection ->
                __updateAdapterOfMonitoredAppNotificationItem.handle(_connection, item)
                null
            },
        )
    }

    /**
     * Returns the rowid produced by INSERT OR REPLACE, which is the new id or the replaced row's
     * id.
     */
    public override fun insert(item: MonitoredAppNotificationItem): Long = performBlocking(
            __db,
            false,
            true,
            { _connection ->
                __insertAdapterOfMonitoredAppNotificationItem.insertAndReturnId(
                    _connection,
                    item,
                )
            },
        )

    public override fun delete(items: List<MonitoredAppNotificationItem>): Unit {
        performBlocking(
            __db,
            false,
            true,
            { _connection ->
                __deleteAdapterOfMonitoredAppNotificationItem.handleMultiple(_connection, items)
                null
            },
        )
    }

    /**
     * The returned ids follow the order of notifications. Any conflict aborts with an exception.
     */
    public override fun insert(vararg notifications: MonitoredAppNotificationItem): List<Long> = performBlocking(
            __db,
            false,
            true,
            { _connection ->
                __insertAdapterOfMonitoredAppNotificationItem_1.insertAndReturnIdsList(
                    _connection,
                    notifications,
                )
            },
        )

    public override fun insert(item: MonitoredApp): Unit {
        performBlocking(
            __db,
            false,
            true,
            { _connection ->
                __insertAdapterOfMonitoredApp.insert(_connection, item)
                null
            },
        )
    }

    public override fun deleteAllMonitoredApps(): Unit {
        performBlocking(
            __db,
            false,
            true,
            { _connection ->
                _connection.prepare("DELETE from monitored_app").use { _stmt -> _stmt.step() }
                null
            },
        )
    }

    public override fun deleteMonitoredApp(appId: String): Unit {
        performBlocking(
            __db,
            false,
            true,
            { _connection ->
                val _sql: String = "DELETE from monitored_app where app_id = ?"
                _connection.prepare(_sql).use { _stmt ->
                    var _argIndex: Int = 1
                    if (appId == null) {
                        _stmt.bindNull(_argIndex)
                    } else {
                        _stmt.bindText(_argIndex, appId)
                    }
                    _stmt.step()
                }
                null
            },
        )
    }

    /**
     * This LiveData re-runs the query whenever monitored_app_notification changes. It runs without
     * a transaction, because only one table is read.
     */
    public override fun getAll(): LiveData<List<MonitoredAppNotificationItem>> = __db.invalidationTracker.createLiveData(
            arrayOf("monitored_app_notification"),
            false,
            { _connection ->
                val _sql: String = "select * from monitored_app_notification"
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfAppId: Int = getColumnIndexOrThrow(_stmt, "app_id")
                    val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
                    val _columnIndexOfSubtext: Int = getColumnIndexOrThrow(_stmt, "subtext")
                    val _columnIndexOfContent: Int = getColumnIndexOrThrow(_stmt, "content")
                    val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
                    val _result: MutableList<MonitoredAppNotificationItem> = ArrayList<MonitoredAppNotificationItem>()
                    while (_stmt.step()) {
                        val _tmpId: Long? = if (_stmt.isNull(_columnIndexOfId)) null else _stmt.getLong(_columnIndexOfId)
                        val _tmpAppId: String? = if (_stmt.isNull(_columnIndexOfAppId)) null else _stmt.getText(_columnIndexOfAppId)
                        val _tmpTitle: String? = if (_stmt.isNull(_columnIndexOfTitle)) null else _stmt.getText(_columnIndexOfTitle)
                        val _tmpSubtext: String? = if (_stmt.isNull(_columnIndexOfSubtext)) null else _stmt.getText(_columnIndexOfSubtext)
                        val _tmpContent: String? = if (_stmt.isNull(_columnIndexOfContent)) null else _stmt.getText(_columnIndexOfContent)
                        // date is read as a non-null Long, so a NULL stored in the column comes
                        // back as 0.
                        val _tmpDate: Long = _stmt.getLong(_columnIndexOfDate)
                        _result.add(MonitoredAppNotificationItem(_tmpId, _tmpAppId!!, _tmpTitle!!, _tmpSubtext!!, _tmpContent!!, _tmpDate))
                    }
                    _result
                } finally {
                    _stmt.close()
                }
            },
        )

    public override fun getAllMonitoredApps(): LiveData<List<MonitoredApp>> = __db.invalidationTracker.createLiveData(
            arrayOf("monitored_app"),
            false,
            { _connection ->
                val _sql: String = "select * from monitored_app"
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    val _columnIndexOfAppId: Int = getColumnIndexOrThrow(_stmt, "app_id")
                    val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
                    val _result: MutableList<MonitoredApp> = ArrayList<MonitoredApp>()
                    while (_stmt.step()) {
                        val _tmpAppId: String? = if (_stmt.isNull(_columnIndexOfAppId)) null else _stmt.getText(_columnIndexOfAppId)
                        val _tmpName: String? = if (_stmt.isNull(_columnIndexOfName)) null else _stmt.getText(_columnIndexOfName)
                        _result.add(MonitoredApp(_tmpAppId!!, _tmpName!!))
                    }
                    _result
                } finally {
                    _stmt.close()
                }
            },
        )

    /**
     * Observes both tables, because a change to either one alters the nested result. The second
     * argument is true, so the query runs inside a transaction and the two reads see one
     * consistent snapshot.
     */
    public override fun getAllMonitoredAppsWithNotifications(): LiveData<List<MonitoredAppWithNotifications>> {
        val _tableNames: Array<String> = arrayOf("monitored_app_notification", "monitored_app")
        return __db.invalidationTracker.createLiveData(
            _tableNames,
            true,
            { _connection ->
                val _sql: String = "select * from monitored_app"
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    val _columnIndexOfAppId: Int = getColumnIndexOrThrow(_stmt, "app_id")
                    val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
                    // Maps each app_id to the list of its notifications. Each key is added once,
                    // even if the same app_id appears on several rows.
                    val _collectionNotifications: ArrayMap<String, ArrayList<MonitoredAppNotificationItem>?> = ArrayMap<String, ArrayList<MonitoredAppNotificationItem>?>()
                    // First pass: collect the app ids whose notifications must be loaded
                    while (_stmt.step()) {
                        val _tmpKey: String? = if (_stmt.isNull(_columnIndexOfAppId)) null else _stmt.getText(_columnIndexOfAppId)
                        if (_tmpKey != null && !_collectionNotifications.containsKey(_tmpKey)) {
                            _collectionNotifications.put(_tmpKey, ArrayList<MonitoredAppNotificationItem>())
                        }
                    }
                    // Rewinds the cursor so the same app rows can be walked again after the
                    // relation lists have been filled.
                    _stmt.reset()
                    fetchRelationshipMonitoredAppNotificationItem(_connection, _collectionNotifications)
                    val _result: MutableList<MonitoredAppWithNotifications> = ArrayList<MonitoredAppWithNotifications>()
                    while (_stmt.step()) {
                        val _tmpAppId: String? = if (_stmt.isNull(_columnIndexOfAppId)) null else _stmt.getText(_columnIndexOfAppId)
                        val _tmpName: String? = if (_stmt.isNull(_columnIndexOfName)) null else _stmt.getText(_columnIndexOfName)
                        val _tmpMonitoredApp: MonitoredApp = MonitoredApp(_tmpAppId!!, _tmpName!!)
                        val _tmpKey_1: String? = if (_stmt.isNull(_columnIndexOfAppId)) null else _stmt.getText(_columnIndexOfAppId)
                        // Every non-null key was put into the map in the first pass, so the !!
                        // cannot fail for the same snapshot. An app with a null app_id gets an
                        // empty list.
                        val _tmpNotificationsCollection: ArrayList<MonitoredAppNotificationItem> =
                            if (_tmpKey_1 != null) _collectionNotifications.get(_tmpKey_1)!! else ArrayList<MonitoredAppNotificationItem>()
                        _result.add(MonitoredAppWithNotifications(_tmpMonitoredApp, _tmpNotificationsCollection))
                    }
                    _result
                } finally {
                    _stmt.close()
                }
            },
        )
    }

    public override fun insertAll(
        listOfNotifications: List<MonitoredAppNotificationItem>,
    ): List<Long> = performBlocking(
            __db,
            false,
            true,
            { _connection ->
                __insertAdapterOfMonitoredAppNotificationItem_2.insertAndReturnIdsList(
                    _connection,
                    listOfNotifications,
                )
            },
        )

    /**
     * Loads notifications for every key of _map in place, appending each row to the list stored
     * under its app_id. Rows whose app_id is not a key are dropped. An empty map returns at once,
     * so no "IN ()" query is ever built.
     */
    private fun fetchRelationshipMonitoredAppNotificationItem(
        _connection: SQLiteConnection,
        _map: ArrayMap<String, ArrayList<MonitoredAppNotificationItem>?>,
    ) {
        if (_map.isEmpty()) {
            return
        }
        // Maps larger than 999 are split into chunks of at most 999 keys, each handled by a
        // recursive call, to keep the bound-parameter count within SQLite's classic limit. For
        // example, 2500 keys become chunks of 999, 999 and 502.
        if (_map.size > 999) {
            val _tmpInnerMap: ArrayMap<String, ArrayList<MonitoredAppNotificationItem>?> = ArrayMap<String, ArrayList<MonitoredAppNotificationItem>?>(999)
            var _tmpIndex: Int = 0
            var _mapIndex: Int = 0
            val _limit: Int = _map.size
            while (_mapIndex < _limit) {
                // The chunk shares the value lists of _map, so rows added by the recursive call
                // land in the caller's lists.
                _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex))
                _mapIndex++
                _tmpIndex++
                if (_tmpIndex == 999) {
                    fetchRelationshipMonitoredAppNotificationItem(_connection, _tmpInnerMap)
                    // The chunk is cleared only after its query has filled the shared lists, so no
                    // fetched rows are lost.
                    _tmpInnerMap.clear()
                    _tmpIndex = 0
                }
            }
            // This flushes the last partial chunk. When the size is an exact multiple of 999, the
            // counter is 0 here and no empty query runs.
            if (_tmpIndex > 0) {
                fetchRelationshipMonitoredAppNotificationItem(_connection, _tmpInnerMap)
            }
            return
        }
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("SELECT `id`,`app_id`,`title`,`subtext`,`content`,`date` FROM `monitored_app_notification` WHERE `app_id` IN (")
        val _inputSize: Int = _map.size
        // There is one placeholder per key, and the keys are bound below in the same iteration
        // order.
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        var _argIndex: Int = 1
        for (_item: String in _map.keys) {
            if (_item == null) {
                _stmt.bindNull(_argIndex)
            } else {
                _stmt.bindText(_argIndex, _item)
            }
            _argIndex++
        }
        try {
            val _itemKeyIndex: Int = getColumnIndex(_stmt, "app_id")
            // If the result has no app_id column, no row can be matched to a parent, so the lists
            // stay empty.
            if (_itemKeyIndex == -1) {
                return
            }
            while (_stmt.step()) {
                val _tmpKey: String?
                if (_stmt.isNull(_itemKeyIndex)) {
                    _tmpKey = null
                } else {
                    _tmpKey = _stmt.getText(_itemKeyIndex)
                }
                if (_tmpKey != null) {
                    val _tmpRelation: ArrayList<MonitoredAppNotificationItem>? = _map.get(_tmpKey)
                    if (_tmpRelation != null) {
                        // Column positions 0 to 5 follow the explicit SELECT column order written
                        // above, not name lookups.
                        _tmpRelation.add(
                            MonitoredAppNotificationItem(if (_stmt.isNull(0)) null else _stmt.getLong(0),_stmt.getText(1),_stmt.getText(2),_stmt.getText(3),_stmt.getText(4),_stmt.getLong(5)),
                        )
                    }
                }
            }
        } finally {
            _stmt.close()
        }
    }

    public companion object {
        @JvmStatic
        public fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
