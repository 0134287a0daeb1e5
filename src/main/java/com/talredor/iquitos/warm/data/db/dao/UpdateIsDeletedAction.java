package com.talredor.iquitos.warm.data.db.dao;

import app.util2.SqliteConnection;

import functions.MigrationsFactory;

/**
 * Holds the id and flag until a connection is supplied; invoke then passes them, in that order, to
 * WAWatcherKeywordDao_Impl.runUpdateMonitoringById.
 */
public final class UpdateIsDeletedAction implements MigrationsFactory {
    public final boolean isDeleted;
    public final Long messageId;

    public UpdateIsDeletedAction(Long messageId, boolean isDeleted) {
        this.isDeleted = isDeleted;
        this.messageId = messageId;
    }

    @Override
    public final Object invoke(Object conn) {
        SqliteConnection sqliteConnection = (SqliteConnection) conn;
        return WAWatcherKeywordDao_Impl.runUpdateMonitoringById(isDeleted, messageId, sqliteConnection);
    }
}
