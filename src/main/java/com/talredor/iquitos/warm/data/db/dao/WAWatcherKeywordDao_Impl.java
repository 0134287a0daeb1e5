package com.talredor.iquitos.warm.data.db.dao;

import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;

import com.talredor.iquitos.warm.data.db.entities.WAWatcherKeyword;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room-style DAO for the watcher_keyword table; every write runs its SQL through DBUtil.performBlocking with the
 * same flags.
 */
@SuppressWarnings("deprecation")
public final class WAWatcherKeywordDao_Impl implements WAWatcherKeywordDao {
  private final RoomDatabase db;

  private final EntityInsertAdapter<WAWatcherKeyword> insertAdapter;

  private final EntityInsertAdapter<WAWatcherKeyword> insertIgnoreAdapter;

  private final EntityDeleteOrUpdateAdapter<WAWatcherKeyword> deleteAdapter;

  private final EntityDeleteOrUpdateAdapter<WAWatcherKeyword> updateAdapter;

  public WAWatcherKeywordDao_Impl(RoomDatabase __db) {
    this.db = __db;
    // Used only by the varargs insert; with OR ABORT, a row whose id or key clashes with a
    // constraint fails the statement.
    this.insertAdapter = new EntityInsertAdapter<WAWatcherKeyword>() {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `watcher_keyword` (`id`,`key`,`is_monitoring`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SQLiteStatement statement, WAWatcherKeyword entity) {
        // A null id takes the separate binding branch, so the database can assign the id.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        if (entity.getKey() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getKey());
        }
        // The boolean is stored as an integer, 1 for true and 0 for false, which getAll turns back
        // with "!= 0".
        final int _tmp = entity.isMonitoring() ? 1 : 0;
        statement.bindLong(3, _tmp);
      }
    };
    // Used by insert(group) and insertAll; with OR IGNORE, a conflicting row is skipped instead of
    // failing.
    this.insertIgnoreAdapter = new EntityInsertAdapter<WAWatcherKeyword>() {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `watcher_keyword` (`id`,`key`,`is_monitoring`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SQLiteStatement statement, WAWatcherKeyword entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        if (entity.getKey() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getKey());
        }
        final int _tmp = entity.isMonitoring() ? 1 : 0;
        statement.bindLong(3, _tmp);
      }
    };
    this.deleteAdapter = new EntityDeleteOrUpdateAdapter<WAWatcherKeyword>() {
      @Override
      public String createQuery() {
        return "DELETE FROM `watcher_keyword` WHERE `id` = ?";
      }

      @Override
      public void bind(SQLiteStatement statement, WAWatcherKeyword entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
      }
    };
    // Parameter 4 repeats the id in the WHERE clause, so the row is matched by its current id and
    // that id is written back unchanged.
    this.updateAdapter = new EntityDeleteOrUpdateAdapter<WAWatcherKeyword>() {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `watcher_keyword` SET `id` = ?,`key` = ?,`is_monitoring` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SQLiteStatement statement, WAWatcherKeyword entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        if (entity.getKey() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getKey());
        }
        final int _tmp = entity.isMonitoring() ? 1 : 0;
        statement.bindLong(3, _tmp);
        if (entity.getId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getId());
        }
      }
    };
  }

  @Override
  public long insert(final WAWatcherKeyword group) {
    // Fails at once with NullPointerException on a null argument, before any database work.
    group.getClass();
    // Returns the new row id; when OR IGNORE skips a row, the returned value is whatever the
    // insert adapter reports for a skipped row.
    return DBUtil.performBlocking(db, false, true, (con) -> {
      return this.insertIgnoreAdapter.insertAndReturnId(con, group);
    });
  }

  @Override
  public void delete(final WAWatcherKeyword group) {
    group.getClass();
    DBUtil.performBlocking(db, false, true, (_connection) -> {
      deleteAdapter.handle(_connection, group);
      return null;
    });
  }

  @Override
  public LiveData<List<WAWatcherKeyword>> getAll() {
    final String _sql = "select * from watcher_keyword";
    // The LiveData watches the watcher_keyword table and reruns this query each time that table
    // changes.
    return db.getInvalidationTracker().createLiveData(new String[] {"watcher_keyword"}, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Columns are looked up by name, so the order of columns in "select *" does not matter.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfKey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "key");
        final int _columnIndexOfIsMonitoring = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_monitoring");

        final List<WAWatcherKeyword> _result = new ArrayList<WAWatcherKeyword>();
        while (_stmt.step()) {
          final WAWatcherKeyword _item;
          final Long _tmpId;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _stmt.getLong(_columnIndexOfId);
          }
          final String _tmpKey;
          if (_stmt.isNull(_columnIndexOfKey)) {
            _tmpKey = null;
          } else {
            _tmpKey = _stmt.getText(_columnIndexOfKey);
          }
          final boolean _tmpIsMonitoring;
          final int _tmp;
          // Any nonzero stored value reads as monitoring, for example 2 gives true.
          _tmp = (int) (_stmt.getLong(_columnIndexOfIsMonitoring));
          _tmpIsMonitoring = _tmp != 0;
          _item = new WAWatcherKeyword(_tmpId,_tmpKey,_tmpIsMonitoring);
          _result.add(_item);
        }
        return _result;
      } finally {
        // The statement is closed even when reading a row throws.
        _stmt.close();
      }
    });
  }

  @Override
  public void updateMonitoringStatus(final String key, final boolean isMonitoring) {
    // Matches by key, so every row with that key changes, and a null key is bound through the
    // separate branch.
    final String _sql = "update watcher_keyword set is_monitoring = ? where `key` = ?";
    DBUtil.performBlocking(db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        final int _tmp = isMonitoring ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        if (key == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, key);
        }
        // A single step runs the update; an unmatched key changes no rows and raises no error.
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void update(final WAWatcherKeyword group) {
    group.getClass();
    DBUtil.performBlocking(db, false, true, (_connection) -> {
      updateAdapter.handle(_connection, group);
      return null;
    });
  }

  @Override
  public void updateMonitoringStatus(final Long id, final boolean isMonitoring) {
    final String _sql = "update watcher_keyword set is_monitoring = ? where id = ?";
    DBUtil.performBlocking(db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        final int _tmp = isMonitoring ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, id);
        }
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void delete(final String key) {
    final String _sql = "delete from watcher_keyword where `key` = ?";
    DBUtil.performBlocking(db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (key == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, key);
        }
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public List<Long> insert(final WAWatcherKeyword... keywords) {
    keywords.getClass();
    return DBUtil.performBlocking(db, false, true, (_connection) -> {
      return insertAdapter.insertAndReturnIdsList(_connection, keywords);
    });
  }

  @Override
  public List<Long> insertAll(final List<? extends WAWatcherKeyword> keywords) {
    keywords.getClass();
    return DBUtil.performBlocking(db, false, true, (_connection) -> {
      return insertIgnoreAdapter.insertAndReturnIdsList(_connection, keywords);
    });
  }

  @Override
  public void delete(final Long id) {
    final String _sql = "delete from watcher_keyword where id = ?";
    DBUtil.performBlocking(db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, id);
        }
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void deleteAll() {
    // Removes every row, which also triggers a reload of any LiveData from getAll.
    final String _sql = "DELETE from watcher_keyword";
    DBUtil.performBlocking(db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  /**
   * The entity has no fields that need type converters.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
