package com.talredor.iquitos.warm.data.db.dao;

import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.jvm.functions.Function1;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;

import com.talredor.iquitos.warm.data.db.entities.WAChatMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room-style access to the chat_message table. There are two insert adapters with different
 * conflict rules: OR ABORT for varargs insert and OR IGNORE for the single and list inserts.
 */
public final class WAChatDao_Impl implements WAChatDao {
    private final RoomDatabase __db;
    private final EntityDeleteOrUpdateAdapter<WAChatMessage> __deleteAdapterOfWAChatMessage;
    private final EntityInsertAdapter<WAChatMessage> __insertAdapterOfWAChatMessage;
    private final EntityInsertAdapter<WAChatMessage> __insertAdapterOfWAChatMessage_1;
    private final EntityDeleteOrUpdateAdapter<WAChatMessage> __updateAdapterOfWAChatMessage;

    public WAChatDao_Impl(RoomDatabase database) {
        __db = database;
        __insertAdapterOfWAChatMessage = new EntityInsertAdapter<WAChatMessage>() {
            @Override
            public String createQuery() {
                // OR ABORT makes a duplicate id fail the statement, so insert(WAChatMessage...)
                // raises an error and does not skip the row.
                return "INSERT OR ABORT INTO `chat_message` (`id`,`text`,`date`,`is_deleted`,`name`,`is_group_message`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void bind(SQLiteStatement supportSQLiteStatement, WAChatMessage chatMessage) {
                if (chatMessage.getId() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindLong(1, chatMessage.getId().longValue());
                }
                if (chatMessage.getText() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindText(2, chatMessage.getText());
                }
                // date and both flags are primitives and are always bound, never NULL. Booleans
                // are stored as 1 or 0.
                supportSQLiteStatement.bindLong(3, chatMessage.getDate());
                supportSQLiteStatement.bindLong(4, chatMessage.isDeleted() ? 1 : 0);
                if (chatMessage.getName() == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindText(5, chatMessage.getName());
                }
                supportSQLiteStatement.bindLong(6, chatMessage.isGroupMessage() ? 1 : 0);
            }
        };
        __insertAdapterOfWAChatMessage_1 = new EntityInsertAdapter<WAChatMessage>() {
            @Override
            public String createQuery() {
                // OR IGNORE silently skips a row whose id already exists, so insert(WAChatMessage)
                // and insertAll keep the stored row unchanged on a duplicate.
                return "INSERT OR IGNORE INTO `chat_message` (`id`,`text`,`date`,`is_deleted`,`name`,`is_group_message`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void bind(SQLiteStatement supportSQLiteStatement, WAChatMessage chatMessage) {
                if (chatMessage.getId() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindLong(1, chatMessage.getId().longValue());
                }
                if (chatMessage.getText() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindText(2, chatMessage.getText());
                }
                supportSQLiteStatement.bindLong(3, chatMessage.getDate());
                supportSQLiteStatement.bindLong(4, chatMessage.isDeleted() ? 1 : 0);
                if (chatMessage.getName() == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindText(5, chatMessage.getName());
                }
                supportSQLiteStatement.bindLong(6, chatMessage.isGroupMessage() ? 1 : 0);
            }
        };
        __deleteAdapterOfWAChatMessage = new EntityDeleteOrUpdateAdapter<WAChatMessage>() {
            @Override
            public String createQuery() {
                // Deletes by id only, so other fields of the passed message do not matter. A null
                // id is bound as NULL, and `id` = NULL never matches, so nothing is deleted.
                return "DELETE FROM `chat_message` WHERE `id` = ?";
            }

            @Override
            public void bind(SQLiteStatement supportSQLiteStatement, WAChatMessage chatMessage) {
                if (chatMessage.getId() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindLong(1, chatMessage.getId().longValue());
                }
            }
        };
        __updateAdapterOfWAChatMessage = new EntityDeleteOrUpdateAdapter<WAChatMessage>() {
            @Override
            public String createQuery() {
                // id is bound twice, as the new value and in the WHERE clause, with the same
                // number, so an update never moves a row to another id. With a null id no row
                // matches.
                return "UPDATE OR ABORT `chat_message` SET `id` = ?,`text` = ?,`date` = ?,`is_deleted` = ?,`name` = ?,`is_group_message` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SQLiteStatement supportSQLiteStatement, WAChatMessage chatMessage) {
                int i;
                if (chatMessage.getId() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindLong(1, chatMessage.getId().longValue());
                }
                if (chatMessage.getText() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindText(2, chatMessage.getText());
                }
                supportSQLiteStatement.bindLong(3, chatMessage.getDate());
                if (chatMessage.isDeleted()) {
                    i = 1;
                } else {
                    i = 0;
                }
                supportSQLiteStatement.bindLong(4, (long) i);
                if (chatMessage.getName() == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindText(5, chatMessage.getName());
                }
                supportSQLiteStatement.bindLong(6, chatMessage.isGroupMessage() ? 1 : 0);
                // Parameter 7 is the WHERE id and must stay in step with parameter 1.
                if (chatMessage.getId() == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindLong(7, chatMessage.getId().longValue());
                }
            }
        };
    }

    @Override
    public long insert(final WAChatMessage wAChatMessage) {
        // Uses the OR IGNORE adapter through runInsert, not the OR ABORT one.
        return ((Long) DBUtil.performBlocking(__db, false, true, c -> runInsert(this, wAChatMessage, c))).longValue();
    }

    @Override
    public List<Long> insertAll(final List<? extends WAChatMessage> list) {
        return (List) DBUtil.performBlocking(__db, false, true, new Function1<SQLiteConnection, List>() {
            @Override
            public List invoke(SQLiteConnection sqliteConnection) {
                // Returns one id per input row, in the same order as the list.
                return __insertAdapterOfWAChatMessage_1.insertAndReturnIdsList(sqliteConnection, list);
            }
        });
    }

    @Override
    public List<Long> insert(WAChatMessage... wAChatMessageArr) {
        // Goes through runInsertMany, which uses the OR ABORT adapter, so a duplicate id here
        // fails instead of being skipped.
        return (List) DBUtil.performBlocking(__db, false, true, c -> runInsertMany(this, wAChatMessageArr, c));
    }

    @Override
    public void delete(final WAChatMessage chatMessage) {
        DBUtil.performBlocking(__db, false, true, new Function1<SQLiteConnection, Object>() {
            @Override
            public Object invoke(SQLiteConnection sqliteConnection) {
                __deleteAdapterOfWAChatMessage.handle(sqliteConnection, chatMessage);
                return null;
            }
        });
    }

    @Override
    public void delete(List<WAChatMessage> list) {
        DBUtil.performBlocking(__db, false, true, c -> runDeleteList(this, list, c));
    }

    @Override
    public void update(final WAChatMessage chatMessage) {
        DBUtil.performBlocking(__db, false, true, new Function1<SQLiteConnection, Object>() {
            @Override
            public Object invoke(SQLiteConnection sqliteConnection) {
                __updateAdapterOfWAChatMessage.handle(sqliteConnection, chatMessage);
                return null;
            }
        });
    }

    @Override
    public void delete(final String str, final String str2) {
        // Both values are compared with =, so passing null for either matches no rows and deletes
        // nothing. Every row with that exact name and text is removed, not only one.
        DBUtil.performBlocking(__db, false, true, new Function1<SQLiteConnection, Object>() {
            @Override
            public Object invoke(SQLiteConnection sqliteConnection) {
                SQLiteStatement statement = sqliteConnection.prepare("DELETE from chat_message where name = ? and text = ?");
                try {
                    if (str == null) {
                        statement.bindNull(1);
                    } else {
                        statement.bindText(1, str);
                    }
                    if (str2 == null) {
                        statement.bindNull(2);
                    } else {
                        statement.bindText(2, str2);
                    }
                    statement.step();
                } finally {
                    statement.close();
                }
                return null;
            }
        });
    }

    @Override
    public LiveData<List<WAChatMessage>> getAll() {
        // Re-runs runGetAll-style reads whenever chat_message changes.
        return __db.getInvalidationTracker().createLiveData(new String[]{"chat_message"}, false, WAChatDao_Impl::runGetAll);
    }

    @Override
    public void deleteAllMessages() {
        DBUtil.performBlocking(__db, false, true, WAChatDao_Impl::runDeleteAllMessages);
    }

    @Override
    public void updateIsDeleted(Long l, boolean z) {
        DBUtil.performBlocking(__db, false, true, c -> runUpdateIsDeleted(z, l, c));
    }

    @Override
    public void updateIsDeletedMostRecent(String str, String str2, boolean z, int i) {
        // runUpdateIsDeletedMostRecent binds the flag, then name, text and limit.
        DBUtil.performBlocking(__db, false, true, c -> runUpdateIsDeletedMostRecent(z, str, str2, i, c));
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    // Query bodies invoked by the lambdas handed to DBUtil above.
    public static List<WAChatMessage> runGetAll(SQLiteConnection sqliteConnection) {
        SQLiteStatement statement = sqliteConnection.prepare("select * from chat_message");
        try {
            int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
            int textIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "text");
            int dateIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "date");
            int isDeletedIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "is_deleted");
            int nameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "name");
            int isGroupMessageIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "is_group_message");
            List<WAChatMessage> list = new ArrayList<>();
            while (statement.step()) {
                Long id = statement.isNull(idIndex) ? null : Long.valueOf(statement.getLong(idIndex));
                String text = statement.isNull(textIndex) ? null : statement.getText(textIndex);
                // date is read without a NULL check. SQLite returns 0 for a NULL integer column.
                long date = statement.getLong(dateIndex);
                // Any non-zero stored value reads back as true, not only 1.
                boolean isDeleted = (int) statement.getLong(isDeletedIndex) != 0;
                String name = statement.isNull(nameIndex) ? null : statement.getText(nameIndex);
                boolean isGroupMessage = (int) statement.getLong(isGroupMessageIndex) != 0;
                list.add(new WAChatMessage(id, text, date, isDeleted, name, isGroupMessage));
            }
            return list;
        } finally {
            statement.close();
        }
    }

    /**
     * Uses the OR IGNORE adapter, so a duplicate id leaves the table unchanged.
     */
    public static Long runInsert(WAChatDao_Impl impl, WAChatMessage message, SQLiteConnection sqliteConnection) {
        return impl.__insertAdapterOfWAChatMessage_1.insertAndReturnId(sqliteConnection, message);
    }

    /**
     * Changes only is_deleted, for a single id. A null id matches no row.
     */
    public static Object runUpdateIsDeleted(boolean isDeleted, Long id, SQLiteConnection sqliteConnection) {
        SQLiteStatement statement = sqliteConnection.prepare("update chat_message set is_deleted = ? where id = ?");
        long isDeletedValue = isDeleted ? 1 : 0;
        try {
            statement.bindLong(1, isDeletedValue);
            if (id == null) {
                statement.bindNull(2);
            } else {
                statement.bindLong(2, id);
            }
            statement.step();
        } finally {
            statement.close();
        }
        return null;
    }

    public static List runInsertMany(WAChatDao_Impl impl, WAChatMessage[] messages, SQLiteConnection sqliteConnection) {
        return impl.__insertAdapterOfWAChatMessage.insertAndReturnIdsList(sqliteConnection, messages);
    }

    /**
     * Each message in the list is deleted by its own id on the same connection.
     */
    public static Object runDeleteList(WAChatDao_Impl impl, List list, SQLiteConnection sqliteConnection) {
        impl.__deleteAdapterOfWAChatMessage.handleMultiple(sqliteConnection, list);
        return null;
    }

    public static Object runUpdateIsDeletedMostRecent(boolean isDeleted, String name, String text, int limit, SQLiteConnection sqliteConnection) {
        // Only the newest rows for the name and text pair are flagged. For example, with limit 1
        // and three matching rows, only the one with the largest date changes. Null name or text
        // matches nothing, and in SQLite a negative limit means no limit.
        SQLiteStatement statement = sqliteConnection.prepare("update chat_message set is_deleted = ? where id in (select id from chat_message where name = ? and text = ? order by date desc limit ?)");
        long isDeletedValue = isDeleted ? 1 : 0;
        try {
            statement.bindLong(1, isDeletedValue);
            if (name == null) {
                statement.bindNull(2);
            } else {
                statement.bindText(2, name);
            }
            if (text == null) {
                statement.bindNull(3);
            } else {
                statement.bindText(3, text);
            }
            statement.bindLong(4, limit);
            statement.step();
        } finally {
            statement.close();
        }
        return null;
    }

    public static Object runDeleteAllMessages(SQLiteConnection sqliteConnection) {
        // Has no WHERE clause, so this clears the whole chat_message table.
        SQLiteStatement statement = sqliteConnection.prepare("DELETE from chat_message");
        try {
            statement.step();
        } finally {
            statement.close();
        }
        return null;
    }
}
