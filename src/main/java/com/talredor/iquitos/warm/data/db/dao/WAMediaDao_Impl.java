/*
 * Stores and reads media item rows in the media_items table of a Room database. The constructor
 * builds four statement adapters: two inserts that differ only in conflict mode, a delete and an
 * update. Each adapter binds a WAMediaItem's fields in column order, converting type and source to
 * integers through the two converter fields and the recovered flag to 0 or 1. Every write runs
 * through DBUtil.performBlocking as a writing call inside a transaction, while the count and
 * filtered list queries run read-only outside one. The unfiltered list is exposed as LiveData.
 * Bulk insert, bulk delete and table clearing reach their bodies through public static entry
 * points that take the connection, plus the DAO where a body needs it.
 */
package com.talredor.iquitos.warm.data.db.dao;

import androidx.room.util.SQLiteStatementUtil;
import androidx.room.util.DBUtil;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.talredor.iquitos.warm.data.db.convertors.WAMediaSourceConvertors;
import com.talredor.iquitos.warm.data.db.convertors.WAMediaTypeConvertors;
import com.talredor.iquitos.warm.data.db.entities.WAMediaItem;
import com.talredor.iquitos.warm.data.db.entities.WAMediaSource;
import com.talredor.iquitos.warm.data.db.entities.WAMediaType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "CastCanBeRemovedNarrowingVariableType"})
public final class WAMediaDao_Impl implements WAMediaDao {
  // Database that every operation runs against; every performBlocking call and the LiveData query
  // go through it.
  private final RoomDatabase __db;

  // Used only by the varargs insert. ABORT conflict mode makes a duplicate key fail the statement,
  // and the exception ends the surrounding transaction.
  private final EntityInsertAdapter<WAMediaItem> __insertAdapterOfWAMediaItem;

  // IGNORE conflict mode skips a row whose key already exists instead of failing; used by the
  // single insert and by insertAll.
  private final EntityInsertAdapter<WAMediaItem> __insertAdapterOfWAMediaItem_1;

  // Deletes by id only; the item's other fields are not consulted.
  private final EntityDeleteOrUpdateAdapter<WAMediaItem> __deleteAdapterOfWAMediaItem;

  // Rewrites all six columns of the row found by the item's id.
  private final EntityDeleteOrUpdateAdapter<WAMediaItem> __updateAdapterOfWAMediaItem;

  // Maps WAMediaType to and from the integer stored in the type column; shared by every bind and
  // every read.
  private final WAMediaTypeConvertors __wAMediaTypeConvertors = new WAMediaTypeConvertors();

  // Maps WAMediaSource to and from the integer stored in the source column.
  private final WAMediaSourceConvertors __wAMediaSourceConvertors = new WAMediaSourceConvertors();

  public WAMediaDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfWAMediaItem = new EntityInsertAdapter<WAMediaItem>() {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `media_items` (`id`,`full_name`,`type`,`created_at`,`is_recovered`,`source`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SQLiteStatement statement, WAMediaItem entity) {
        // Parameter positions 1 to 6 follow the column list in createQuery, so reordering either
        // side means reordering both.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        if (entity.getFullName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getFullName());
        }
        statement.bindLong(3, __wAMediaTypeConvertors.toInt(entity.getType()));
        statement.bindLong(4, entity.getCreatedAt());
        // Booleans are stored as 1 or 0; the read paths treat any nonzero value as true.
        final int _tmp = entity.isRecovered() ? 1 : 0;
        statement.bindLong(5, _tmp);
        statement.bindLong(6, __wAMediaSourceConvertors.toInt(entity.getSource()));
      }
    };
    this.__insertAdapterOfWAMediaItem_1 = new EntityInsertAdapter<WAMediaItem>() {
      @Override
      public String createQuery() {
        // Binding is identical to the ABORT adapter; only the conflict clause differs.
        return "INSERT OR IGNORE INTO `media_items` (`id`,`full_name`,`type`,`created_at`,`is_recovered`,`source`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SQLiteStatement statement, WAMediaItem entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        if (entity.getFullName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getFullName());
        }
        statement.bindLong(3, __wAMediaTypeConvertors.toInt(entity.getType()));
        statement.bindLong(4, entity.getCreatedAt());
        final int _tmp = entity.isRecovered() ? 1 : 0;
        statement.bindLong(5, _tmp);
        statement.bindLong(6, __wAMediaSourceConvertors.toInt(entity.getSource()));
      }
    };
    this.__deleteAdapterOfWAMediaItem = new EntityDeleteOrUpdateAdapter<WAMediaItem>() {
      @Override
      public String createQuery() {
        return "DELETE FROM `media_items` WHERE `id` = ?";
      }

      @Override
      public void bind(SQLiteStatement statement, WAMediaItem entity) {
        // With a null id the WHERE clause compares against NULL, which matches no row, so nothing
        // is deleted.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
      }
    };
    this.__updateAdapterOfWAMediaItem = new EntityDeleteOrUpdateAdapter<WAMediaItem>() {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `media_items` SET `id` = ?,`full_name` = ?,`type` = ?,`created_at` = ?,`is_recovered` = ?,`source` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SQLiteStatement statement, WAMediaItem entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        if (entity.getFullName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getFullName());
        }
        statement.bindLong(3, __wAMediaTypeConvertors.toInt(entity.getType()));
        statement.bindLong(4, entity.getCreatedAt());
        final int _tmp = entity.isRecovered() ? 1 : 0;
        statement.bindLong(5, _tmp);
        statement.bindLong(6, __wAMediaSourceConvertors.toInt(entity.getSource()));
        // Position 7 is the WHERE key, so the id is bound a second time to find the row. A null id
        // updates nothing.
        if (entity.getId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getId());
        }
      }
    };
  }

  @Override
  public List<Long> insert(final WAMediaItem... items) {
    // getClass() throws NullPointerException for a null argument before any database work starts.
    items.getClass();
    // Arguments false, true make this a writing call inside one transaction, so an ABORT conflict
    // on any item ends the whole batch.
    return (List<java.lang.Long>)DBUtil.performBlocking(__db, false, true, (_connection) -> {
      return __insertAdapterOfWAMediaItem.insertAndReturnIdsList(_connection, items);
    });
  }

  @Override
  public long insert(final WAMediaItem item) {
    item.getClass();
    return (java.lang.Long)DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // Uses the IGNORE adapter, unlike the varargs overload; a row skipped by a conflict yields
      // -1 as its id.
      return __insertAdapterOfWAMediaItem_1.insertAndReturnId(_connection, item);
    });
  }

  @Override
  public void delete(final WAMediaItem item) {
    item.getClass();
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // handle runs the delete for this one item. The lambda returns null because the method has
      // no result.
      __deleteAdapterOfWAMediaItem.handle(_connection, item);
      return null;
    });
  }

  @Override
  public void update(final WAMediaItem item) {
    item.getClass();
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __updateAdapterOfWAMediaItem.handle(_connection, item);
      return null;
    });
  }

  @Override
  public void deleteAllMedias(final List<WAMediaItem> medias) {
    medias.getClass();
    // All deletes share one transaction, and each row is matched by id.
    DBUtil.performBlocking(__db, false, true, c -> deleteMediasInTransaction(this, medias, c));
  }

  @Override
  public void deleteAllMedias() {
    // Removes every row regardless of content; the method reference fits because clearMediaTable
    // takes only the connection.
    DBUtil.performBlocking(__db, false, true, WAMediaDao_Impl::clearMediaTable);
  }

  @Override
  public LiveData<List<WAMediaItem>> getAll() {
    // The LiveData re-runs queryAllMedias whenever the invalidation tracker reports a change to
    // media_items. The false argument means the query does not run in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"media_items"}, false, c -> queryAllMedias(this, c));
  }

  @Override
  public int getCount(final String fullName, final WAMediaType mediaType, final WAMediaSource mediaSource) {
    // Arguments true, false make this call read-only and keep it outside a transaction.
    return (java.lang.Integer)DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final String _sql = "select count(*) from media_items where full_name = ? and type = ? and source = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null name binds NULL, and full_name = NULL is never true in SQL, so the count comes
        // out as 0.
        if (fullName == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, fullName);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, __wAMediaTypeConvertors.toInt(mediaType));
        _argIndex = 3;
        _stmt.bindLong(_argIndex, __wAMediaSourceConvertors.toInt(mediaSource));
        final int _result;
        // count(*) yields one row even when nothing matches; the else branch only covers step
        // finding no row at all.
        if (_stmt.step()) {
          final int _tmp;
          _tmp = (int) (_stmt.getLong(0));
          _result = _tmp;
        } else {
          _result = 0;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public List<WAMediaItem> getAll(final long createdAt, final boolean isRecovered) {
    return (List<com.talredor.iquitos.warm.data.db.entities.WAMediaItem>)DBUtil.performBlocking(__db, true, false, (_connection) -> {
      // The created_at comparison is strict: with createdAt 1000, a row at 999 is returned but one
      // at 1000 is not.
      final String _sql = "select * from media_items where created_at < ? and is_recovered = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, createdAt);
        _argIndex = 2;
        final int _tmp = isRecovered ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        // Indices are looked up by name once, before the row loop, so the loop reads each row by
        // position.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndex(_stmt, "id");
        final int _columnIndexOfFullName = SQLiteStatementUtil.getColumnIndex(_stmt, "full_name");
        final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndex(_stmt, "type");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndex(_stmt, "created_at");
        final int _columnIndexOfIsRecovered = SQLiteStatementUtil.getColumnIndex(_stmt, "is_recovered");
        final int _columnIndexOfSource = SQLiteStatementUtil.getColumnIndex(_stmt, "source");
        final List<WAMediaItem> _result = new ArrayList<WAMediaItem>();
        while (_stmt.step()) {
          final Long _tmpId;
          // Only id and full_name are checked for NULL and mapped to null; the other four columns
          // are read directly as numbers.
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _stmt.getLong(_columnIndexOfId);
          }
          final String _tmpFullName;
          if (_stmt.isNull(_columnIndexOfFullName)) {
            _tmpFullName = null;
          } else {
            _tmpFullName = _stmt.getText(_columnIndexOfFullName);
          }
          final WAMediaType _tmpType;
          final int _tmp_1;
          // The stored long is narrowed to int before the converter turns it back into the enum.
          _tmp_1 = (int) (_stmt.getLong(_columnIndexOfType));
          _tmpType = __wAMediaTypeConvertors.toWAMediaType(_tmp_1);
          final long _tmpCreatedAt;
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt);
          final boolean _tmpIsRecovered;
          final int _tmp_2;
          _tmp_2 = (int) (_stmt.getLong(_columnIndexOfIsRecovered));
          _tmpIsRecovered = _tmp_2 != 0;
          final WAMediaSource _tmpSource;
          final int _tmp_3;
          _tmp_3 = (int) (_stmt.getLong(_columnIndexOfSource));
          _tmpSource = __wAMediaSourceConvertors.toWAMediaSource(_tmp_3);
          _result.add(new WAMediaItem(_tmpId,_tmpFullName,_tmpType,_tmpCreatedAt,_tmpIsRecovered,_tmpSource));
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public List<Long> insertAll(final List<? extends WAMediaItem> medias) {
    medias.getClass();
    // Goes through the IGNORE adapter via insertAllMediasInTransaction, so rows with existing keys
    // are skipped rather than aborting the batch.
    return (List<java.lang.Long>)DBUtil.performBlocking(__db, false, true, c -> insertAllMediasInTransaction(this, medias, c));
  }

  @Override
  public void updateIsRecovered(final String fileName, final WAMediaType mediaType, final WAMediaSource mediaSource,
      final boolean isRecovered) {
    // Updates every row that matches name, type and source, which may be several rows; a null
    // fileName matches none.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final String _sql = "update media_items set is_recovered = ? where full_name = ? and type = ? and source = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        final int _tmp = isRecovered ? 1 : 0;
        // The flag binds at position 1 because SET comes before WHERE in the SQL.
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        if (fileName == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, fileName);
        }
        _argIndex = 3;
        _stmt.bindLong(_argIndex, __wAMediaTypeConvertors.toInt(mediaType));
        _argIndex = 4;
        _stmt.bindLong(_argIndex, __wAMediaSourceConvertors.toInt(mediaSource));
        // A single step runs the update; the number of changed rows is not returned.
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  // Returns an empty list because both converters are created by this class's own field
  // initialisers.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // This is the body behind getAll(), reached through queryAllMedias.
  private List queryAllMediasFromDb(final SQLiteConnection _connection) {
    // Uses the same row mapping as the filtered getAll, without a WHERE clause. Because there is
    // no ORDER BY, the query does not fix the row order.
    final String _sql = "select * from media_items";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndex(_stmt, "id");
      final int _columnIndexOfFullName = SQLiteStatementUtil.getColumnIndex(_stmt, "full_name");
      final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndex(_stmt, "type");
      final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndex(_stmt, "created_at");
      final int _columnIndexOfIsRecovered = SQLiteStatementUtil.getColumnIndex(_stmt, "is_recovered");
      final int _columnIndexOfSource = SQLiteStatementUtil.getColumnIndex(_stmt, "source");
      final List<WAMediaItem> _result = new ArrayList<WAMediaItem>();
      while (_stmt.step()) {
        final Long _tmpId;
        if (_stmt.isNull(_columnIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _stmt.getLong(_columnIndexOfId);
        }
        final String _tmpFullName;
        if (_stmt.isNull(_columnIndexOfFullName)) {
          _tmpFullName = null;
        } else {
          _tmpFullName = _stmt.getText(_columnIndexOfFullName);
        }
        final WAMediaType _tmpType;
        final int _tmp;
        _tmp = (int) (_stmt.getLong(_columnIndexOfType));
        _tmpType = __wAMediaTypeConvertors.toWAMediaType(_tmp);
        final long _tmpCreatedAt;
        _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt);
        final boolean _tmpIsRecovered;
        final int _tmp_1;
        _tmp_1 = (int) (_stmt.getLong(_columnIndexOfIsRecovered));
        _tmpIsRecovered = _tmp_1 != 0;
        final WAMediaSource _tmpSource;
        final int _tmp_2;
        _tmp_2 = (int) (_stmt.getLong(_columnIndexOfSource));
        _tmpSource = __wAMediaSourceConvertors.toWAMediaSource(_tmp_2);
        _result.add(new WAMediaItem(_tmpId,_tmpFullName,_tmpType,_tmpCreatedAt,_tmpIsRecovered,_tmpSource));
      }
      return _result;
    } finally {
      // Closing in finally releases the statement even when reading a row throws.
      _stmt.close();
    }
  }

  private List insertAllMedias(final List medias, final SQLiteConnection _connection) {
    // Inserts the whole list in one call and returns one id per item, in list order.
    return __insertAdapterOfWAMediaItem_1.insertAndReturnIdsList(_connection, medias);
  }

  private Object deleteMedias(final List medias, final SQLiteConnection _connection) {
    // Each item is deleted by its id on this one connection, inside the caller's transaction.
    __deleteAdapterOfWAMediaItem.handleMultiple(_connection, medias);
    return null;
  }

  private static Object clearMediaTableBody(final SQLiteConnection _connection) {
    // With no WHERE clause, every row in the table is removed.
    final String _sql = "DELETE from media_items";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      _stmt.step();
      return null;
    } finally {
      _stmt.close();
    }
  }

  // Entry points used by the transaction lambdas above.
  public static List queryAllMedias(final WAMediaDao_Impl _this, final SQLiteConnection _connection) {
    // These static forwarders let the performBlocking lambdas and the LiveData callback reach the
    // private bodies through an explicit DAO instance.
    return _this.queryAllMediasFromDb(_connection);
  }

  public static List insertAllMediasInTransaction(final WAMediaDao_Impl _this, final List medias,
      final SQLiteConnection _connection) {
    return _this.insertAllMedias(medias, _connection);
  }

  public static Object deleteMediasInTransaction(final WAMediaDao_Impl _this, final List medias,
      final SQLiteConnection _connection) {
    return _this.deleteMedias(medias, _connection);
  }

  // Takes no DAO argument because clearing the table needs no adapter or converter.
  public static Object clearMediaTable(final SQLiteConnection _connection) {
    return clearMediaTableBody(_connection);
  }
}
