package com.talredor.iquitos.warm.data.db.dao;

import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.jvm.functions.Function1;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;

import com.talredor.iquitos.warm.data.db.entities.RestrictedMedia;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room-style access to the restricted_media table. Writes run blocking through DbUtil with (false,
 * true), reads with (true, false), and every prepared statement is closed in a finally block.
 */
public final class RestrictedMediaDao_Impl implements RestrictedMediaDao {
    private final RoomDatabase __db;
    private final EntityInsertAdapter<RestrictedMedia> __insertAdapterOfRestrictedMedia;

    public RestrictedMediaDao_Impl(RoomDatabase database) {
        __db = database;
        // OR REPLACE means a row whose id already exists is replaced by the new one, not rejected,
        // so inserting the same list twice leaves one copy of each id.
        __insertAdapterOfRestrictedMedia = new EntityInsertAdapter<RestrictedMedia>() {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `restricted_media` (`id`,`full_name`) VALUES (?,?)";
            }

            @Override
            public void bind(SQLiteStatement supportSQLiteStatement, RestrictedMedia restrictedMedia) {
                // A null id is bound as NULL, so SQLite assigns a rowid itself if id is the
                // integer primary key. Otherwise the given value is stored as is.
                if (restrictedMedia.getId() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindLong(1, restrictedMedia.getId().longValue());
                }
                if (restrictedMedia.getFullName() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindText(2, restrictedMedia.getFullName());
                }
            }
        };
    }

    @Override
    public void insertAll(final List<RestrictedMedia> list) {
        // All rows of the list go through one call to the adapter on a single connection. An empty
        // list writes nothing.
        DBUtil.performBlocking(__db, false, true, new Function1<SQLiteConnection, Object>() {
            @Override
            public Object invoke(SQLiteConnection sqliteConnection) {
                __insertAdapterOfRestrictedMedia.insert(sqliteConnection, list);
                return null;
            }
        });
    }

    @Override
    public List<RestrictedMedia> getAll() {
        return (List) DBUtil.performBlocking(__db, true, false, RestrictedMediaDao_Impl::runGetAll);
    }

    @Override
    public LiveData<List<RestrictedMedia>> getAllLive() {
        // The LiveData re-queries whenever restricted_media is reported as changed. It must list
        // every table its query reads, or changes to them will not refresh it.
        return __db.getInvalidationTracker().createLiveData(new String[]{"restricted_media"}, false, RestrictedMediaDao_Impl::runGetAllLive);
    }

    @Override
    public void deleteAll() {
        DBUtil.performBlocking(__db, false, true, RestrictedMediaDao_Impl::runDeleteAll);
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    // Query bodies invoked by the method references handed to DBUtil above.
    public static List<RestrictedMedia> runGetAllLive(SQLiteConnection sqliteConnection) {
        return readAll(sqliteConnection);
    }

    public static Object runDeleteAll(SQLiteConnection sqliteConnection) {
        // Has no WHERE clause, so this removes every row in the table.
        SQLiteStatement statement = sqliteConnection.prepare("DELETE FROM restricted_media");
        try {
            statement.step();
        } finally {
            statement.close();
        }
        return null;
    }

    public static List<RestrictedMedia> runGetAll(SQLiteConnection sqliteConnection) {
        return readAll(sqliteConnection);
    }

    private static List<RestrictedMedia> readAll(SQLiteConnection sqliteConnection) {
        SQLiteStatement statement = sqliteConnection.prepare("SELECT * from restricted_media");
        try {
            // Columns are looked up by name because the query uses SELECT *. A renamed or missing
            // column fails here, not during the row loop.
            int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
            int fullNameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "full_name");
            List<RestrictedMedia> list = new ArrayList<>();
            while (statement.step()) {
                // NULL columns become null fields and are not read as 0 or an empty string.
                Long id = statement.isNull(idIndex) ? null : Long.valueOf(statement.getLong(idIndex));
                String fullName = statement.isNull(fullNameIndex) ? null : statement.getText(fullNameIndex);
                list.add(new RestrictedMedia(id, fullName));
            }
            return list;
        } finally {
            statement.close();
        }
    }
}
