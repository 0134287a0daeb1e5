package com.talredor.iquitos.warm.data.db;

import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import androidx.room.migration.Migration;

import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;

import com.talredor.iquitos.warm.data.db.dao.MonitoredAppDao;
import com.talredor.iquitos.warm.data.db.dao.MonitoredAppDao_Impl;
import com.talredor.iquitos.warm.data.db.dao.RestrictedMediaDao;
import com.talredor.iquitos.warm.data.db.dao.RestrictedMediaDao_Impl;
import com.talredor.iquitos.warm.data.db.dao.WAChatDao;
import com.talredor.iquitos.warm.data.db.dao.WAChatDao_Impl;
import com.talredor.iquitos.warm.data.db.dao.WAMediaDao;
import com.talredor.iquitos.warm.data.db.dao.WAMediaDao_Impl;
import com.talredor.iquitos.warm.data.db.dao.WAWatcherKeywordDao;
import com.talredor.iquitos.warm.data.db.dao.WAWatcherKeywordDao_Impl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room database implementation that holds the schema SQL, schema validation and lazily created
 * DAOs for the six tables.
 */
public final class WarmDatabase_Impl extends WarmDatabase {
  private volatile WAChatDao _wAChatDao;

  private volatile WAMediaDao _wAMediaDao;

  private volatile WAWatcherKeywordDao _wAWatcherKeywordDao;

  private volatile MonitoredAppDao _monitoredAppDao;

  private volatile RestrictedMediaDao _restrictedMediaDao;

  @Override
  public RoomOpenDelegate createOpenDelegate() {
    // The version is 3. The first hash must equal the identity_hash written into room_master_table
    // below; Room compares them on open to detect a schema change.
    final RoomOpenDelegate _openDelegate = new RoomOpenDelegate(3, "4f36b66fbad54b5ef069d7f3e1ad062c", "ffaebcf21f60e6f1c3ced99e92729b8c") {
      @Override
      public void createAllTables(final SQLiteConnection connection) {
        // DEFAULT false relies on SQLite reading the keyword false as 0. The validation below
        // expects the default text "false" exactly, so changing it to 0 here would fail
        // validation.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `chat_message` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `text` TEXT NOT NULL, `date` INTEGER NOT NULL, `is_deleted` INTEGER NOT NULL DEFAULT false, `name` TEXT NOT NULL, `is_group_message` INTEGER NOT NULL DEFAULT 0)");
        // The unique index includes the autoincrement id, so rows with the same text and name
        // still never conflict.
        SQLite.execSQL(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_chat_message_id_text_name` ON `chat_message` (`id`, `text`, `name`)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `media_items` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `full_name` TEXT NOT NULL, `type` INTEGER NOT NULL, `created_at` INTEGER NOT NULL, `is_recovered` INTEGER NOT NULL DEFAULT false, `source` INTEGER NOT NULL)");
        SQLite.execSQL(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_media_items_id_full_name_type_source` ON `media_items` (`id`, `full_name`, `type`, `source`)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `watcher_keyword` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `key` TEXT NOT NULL, `is_monitoring` INTEGER NOT NULL DEFAULT false)");
        SQLite.execSQL(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_watcher_keyword_id_key` ON `watcher_keyword` (`id`, `key`)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `monitored_app` (`app_id` TEXT NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`app_id`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `monitored_app_notification` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `app_id` TEXT NOT NULL, `title` TEXT NOT NULL, `subtext` TEXT NOT NULL, `content` TEXT NOT NULL, `date` INTEGER NOT NULL)");
        // This unique index on the primary key column is redundant, but it is part of the
        // validated schema and must stay matching.
        SQLite.execSQL(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_monitored_app_notification_id` ON `monitored_app_notification` (`id`)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `restricted_media` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `full_name` TEXT NOT NULL)");
        // The master table records the schema identity; id 42 is the fixed row key, and INSERT OR
        // REPLACE keeps only one row.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4f36b66fbad54b5ef069d7f3e1ad062c')");
      }

      @Override
      public void dropAllTables(final SQLiteConnection connection) {
        // Every table created above must be dropped here too, or a destructive migration leaves
        // stale tables behind. room_master_table is not dropped.
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `chat_message`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `media_items`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `watcher_keyword`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `monitored_app`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `monitored_app_notification`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `restricted_media`");
      }

      @Override
      public void onCreate(final SQLiteConnection connection) {
      }

      @Override
      public void onOpen(final SQLiteConnection connection) {
        // The invalidation tracker is set up on every open so observers learn about table changes.
        internalInitInvalidationTracker(connection);
      }

      @Override
      public void onPreMigrate(final SQLiteConnection connection) {
        // FTS sync triggers are dropped before migrating. No FTS tables are declared in this
        // schema.
        DBUtil.dropFtsSyncTriggers(connection);
      }

      @Override
      public void onPostMigrate(final SQLiteConnection connection) {
      }

      // Compares each expected table with the one found on disk and stops at the first mismatch,
      // returning both descriptions for the error.
      @Override
      public RoomOpenDelegate.ValidationResult onValidateSchema(final SQLiteConnection connection) {
        final HashMap<String, TableInfo.Column> _columnsChatMessage = new HashMap<String, TableInfo.Column>(6);
        // The fourth argument is the primary key position (1 means first key column, 0 means not
        // part of the key). id is nullable here because INTEGER PRIMARY KEY allows null and takes
        // a rowid instead.
        _columnsChatMessage.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsChatMessage.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, 1));
        _columnsChatMessage.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, 1));
        // Default values are compared as SQL text, so "false" must match the CREATE TABLE
        // statement exactly.
        _columnsChatMessage.put("is_deleted", new TableInfo.Column("is_deleted", "INTEGER", true, 0, "false", 1));
        _columnsChatMessage.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsChatMessage.put("is_group_message", new TableInfo.Column("is_group_message", "INTEGER", true, 0, "0", 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChatMessage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChatMessage = new HashSet<TableInfo.Index>(1);
        _indicesChatMessage.add(new TableInfo.Index("index_chat_message_id_text_name", true, Arrays.asList("id", "text", "name"), Arrays.asList("ASC", "ASC", "ASC")));
        final TableInfo _infoChatMessage = new TableInfo("chat_message", _columnsChatMessage, _foreignKeysChatMessage, _indicesChatMessage);
        final TableInfo _existingChatMessage = TableInfo.Companion.read(connection, "chat_message");
        if (!_infoChatMessage.equals(_existingChatMessage)) {
          return new RoomOpenDelegate.ValidationResult(false, "chat_message(com.talredor.iquitos.warm.data.db.entities.WAChatMessage).\n"
                  + " Expected:\n" + _infoChatMessage + "\n"
                  + " Found:\n" + _existingChatMessage);
        }
        final HashMap<String, TableInfo.Column> _columnsMediaItems = new HashMap<String, TableInfo.Column>(6);
        _columnsMediaItems.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsMediaItems.put("full_name", new TableInfo.Column("full_name", "TEXT", true, 0, null, 1));
        _columnsMediaItems.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
        _columnsMediaItems.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, 1));
        _columnsMediaItems.put("is_recovered", new TableInfo.Column("is_recovered", "INTEGER", true, 0, "false", 1));
        _columnsMediaItems.put("source", new TableInfo.Column("source", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMediaItems = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMediaItems = new HashSet<TableInfo.Index>(1);
        _indicesMediaItems.add(new TableInfo.Index("index_media_items_id_full_name_type_source", true, Arrays.asList("id", "full_name", "type", "source"), Arrays.asList("ASC", "ASC", "ASC", "ASC")));
        final TableInfo _infoMediaItems = new TableInfo("media_items", _columnsMediaItems, _foreignKeysMediaItems, _indicesMediaItems);
        final TableInfo _existingMediaItems = TableInfo.Companion.read(connection, "media_items");
        if (!_infoMediaItems.equals(_existingMediaItems)) {
          return new RoomOpenDelegate.ValidationResult(false, "media_items(com.talredor.iquitos.warm.data.db.entities.WAMediaItem).\n"
                  + " Expected:\n" + _infoMediaItems + "\n"
                  + " Found:\n" + _existingMediaItems);
        }
        final HashMap<String, TableInfo.Column> _columnsWatcherKeyword = new HashMap<String, TableInfo.Column>(3);
        _columnsWatcherKeyword.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsWatcherKeyword.put("key", new TableInfo.Column("key", "TEXT", true, 0, null, 1));
        _columnsWatcherKeyword.put("is_monitoring", new TableInfo.Column("is_monitoring", "INTEGER", true, 0, "false", 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWatcherKeyword = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWatcherKeyword = new HashSet<TableInfo.Index>(1);
        _indicesWatcherKeyword.add(new TableInfo.Index("index_watcher_keyword_id_key", true, Arrays.asList("id", "key"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoWatcherKeyword = new TableInfo("watcher_keyword", _columnsWatcherKeyword, _foreignKeysWatcherKeyword, _indicesWatcherKeyword);
        final TableInfo _existingWatcherKeyword = TableInfo.Companion.read(connection, "watcher_keyword");
        if (!_infoWatcherKeyword.equals(_existingWatcherKeyword)) {
          return new RoomOpenDelegate.ValidationResult(false, "watcher_keyword(com.talredor.iquitos.warm.data.db.entities.WAWatcherKeyword).\n"
                  + " Expected:\n" + _infoWatcherKeyword + "\n"
                  + " Found:\n" + _existingWatcherKeyword);
        }
        final HashMap<String, TableInfo.Column> _columnsMonitoredApp = new HashMap<String, TableInfo.Column>(2);
        // app_id is a TEXT primary key with NOT NULL, so unlike the integer ids it is marked as
        // not null.
        _columnsMonitoredApp.put("app_id", new TableInfo.Column("app_id", "TEXT", true, 1, null, 1));
        _columnsMonitoredApp.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMonitoredApp = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMonitoredApp = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMonitoredApp = new TableInfo("monitored_app", _columnsMonitoredApp, _foreignKeysMonitoredApp, _indicesMonitoredApp);
        final TableInfo _existingMonitoredApp = TableInfo.Companion.read(connection, "monitored_app");
        if (!_infoMonitoredApp.equals(_existingMonitoredApp)) {
          return new RoomOpenDelegate.ValidationResult(false, "monitored_app(com.talredor.iquitos.warm.data.db.entities.MonitoredApp).\n"
                  + " Expected:\n" + _infoMonitoredApp + "\n"
                  + " Found:\n" + _existingMonitoredApp);
        }
        final HashMap<String, TableInfo.Column> _columnsMonitoredAppNotification = new HashMap<String, TableInfo.Column>(6);
        _columnsMonitoredAppNotification.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsMonitoredAppNotification.put("app_id", new TableInfo.Column("app_id", "TEXT", true, 0, null, 1));
        _columnsMonitoredAppNotification.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columnsMonitoredAppNotification.put("subtext", new TableInfo.Column("subtext", "TEXT", true, 0, null, 1));
        _columnsMonitoredAppNotification.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, 1));
        _columnsMonitoredAppNotification.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMonitoredAppNotification = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMonitoredAppNotification = new HashSet<TableInfo.Index>(1);
        _indicesMonitoredAppNotification.add(new TableInfo.Index("index_monitored_app_notification_id", true, Arrays.asList("id"), Arrays.asList("ASC")));
        final TableInfo _infoMonitoredAppNotification = new TableInfo("monitored_app_notification", _columnsMonitoredAppNotification, _foreignKeysMonitoredAppNotification, _indicesMonitoredAppNotification);
        final TableInfo _existingMonitoredAppNotification = TableInfo.Companion.read(connection, "monitored_app_notification");
        if (!_infoMonitoredAppNotification.equals(_existingMonitoredAppNotification)) {
          return new RoomOpenDelegate.ValidationResult(false, "monitored_app_notification(com.talredor.iquitos.warm.data.db.entities.MonitoredAppNotificationItem).\n"
                  + " Expected:\n" + _infoMonitoredAppNotification + "\n"
                  + " Found:\n" + _existingMonitoredAppNotification);
        }
        final HashMap<String, TableInfo.Column> _columnsRestrictedMedia = new HashMap<String, TableInfo.Column>(2);
        _columnsRestrictedMedia.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsRestrictedMedia.put("full_name", new TableInfo.Column("full_name", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRestrictedMedia = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRestrictedMedia = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRestrictedMedia = new TableInfo("restricted_media", _columnsRestrictedMedia, _foreignKeysRestrictedMedia, _indicesRestrictedMedia);
        final TableInfo _existingRestrictedMedia = TableInfo.Companion.read(connection, "restricted_media");
        if (!_infoRestrictedMedia.equals(_existingRestrictedMedia)) {
          return new RoomOpenDelegate.ValidationResult(false, "restricted_media(com.talredor.iquitos.warm.data.db.entities.RestrictedMedia).\n"
                  + " Expected:\n" + _infoRestrictedMedia + "\n"
                  + " Found:\n" + _existingRestrictedMedia);
        }
        // Only reached when all six tables match; a new table needs its own block above or it goes
        // unchecked.
        return new RoomOpenDelegate.ValidationResult(true, null);
      }
    };
    return _openDelegate;
  }

  @Override
  public void clearAllTables() {
    // The table list must match the tables created above; the false argument is passed to Room's
    // clear.
    performClear(false, "chat_message", "media_items", "watcher_keyword", "monitored_app", "monitored_app_notification", "restricted_media");
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Observers are notified only for tables named in this list; there are no views or FTS shadow
    // tables to map.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "chat_message","media_items","watcher_keyword","monitored_app","monitored_app_notification","restricted_media");
  }

  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends androidx.room.migration.AutoMigrationSpec>, androidx.room.migration.AutoMigrationSpec> autoMigrationSpecs) {
    // No auto-migrations are declared, so version changes rely on migrations supplied elsewhere or
    // on destructive recreation.
    return new ArrayList<Migration>();
  }

  @Override
  public Set<Class<? extends androidx.room.migration.AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    return new HashSet<Class<? extends androidx.room.migration.AutoMigrationSpec>>();
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(WAChatDao.class, WAChatDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(WAMediaDao.class, WAMediaDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(WAWatcherKeywordDao.class, WAWatcherKeywordDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MonitoredAppDao.class, MonitoredAppDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RestrictedMediaDao.class, RestrictedMediaDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public MonitoredAppDao monitoredAppDao() {
    // Double-checked locking: the volatile field lets later calls skip the lock, and the second
    // check inside the lock ensures only one DAO instance is ever created per database. The other
    // DAO getters below follow the same pattern.
    if (_monitoredAppDao != null) {
      return _monitoredAppDao;
    } else {
      synchronized(this) {
        if(_monitoredAppDao == null) {
          _monitoredAppDao = new MonitoredAppDao_Impl(this);
        }
        return _monitoredAppDao;
      }
    }
  }

  @Override
  public RestrictedMediaDao restrictedMediaDao() {
    if (_restrictedMediaDao != null) {
      return _restrictedMediaDao;
    } else {
      synchronized(this) {
        if(_restrictedMediaDao == null) {
          _restrictedMediaDao = new RestrictedMediaDao_Impl(this);
        }
        return _restrictedMediaDao;
      }
    }
  }

  @Override
  public WAChatDao waChatDao() {
    if (_wAChatDao != null) {
      return _wAChatDao;
    } else {
      synchronized(this) {
        if(_wAChatDao == null) {
          _wAChatDao = new WAChatDao_Impl(this);
        }
        return _wAChatDao;
      }
    }
  }

  @Override
  public WAMediaDao waMediaDao() {
    if (_wAMediaDao != null) {
      return _wAMediaDao;
    } else {
      synchronized(this) {
        if(_wAMediaDao == null) {
          _wAMediaDao = new WAMediaDao_Impl(this);
        }
        return _wAMediaDao;
      }
    }
  }

  @Override
  public WAWatcherKeywordDao waWatcherKeywordDao() {
    if (_wAWatcherKeywordDao != null) {
      return _wAWatcherKeywordDao;
    } else {
      synchronized(this) {
        if(_wAWatcherKeywordDao == null) {
          _wAWatcherKeywordDao = new WAWatcherKeywordDao_Impl(this);
        }
        return _wAWatcherKeywordDao;
      }
    }
  }
}
