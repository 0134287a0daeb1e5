/*
 * Open helper that also takes the delegating role, so code holding a DelegatingOpenHelper can ask
 * it for an inner SupportOpenHelper; getDelegate answers null, so this helper exposes no inner
 * helper.
 */
package app.database;

import I3.SupportDatabase;
import I3.SupportOpenHelper;

import androidx.room.DelegatingOpenHelper;

public final class DatabaseHelper implements SupportOpenHelper, DelegatingOpenHelper {
    @Override
    public final SupportOpenHelper getDelegate() {
        return null;
    }

    @Override
    public final void close() {
        throw null;
    }

    @Override
    public final String getDatabaseName() {
        throw null;
    }

    @Override
    public final SupportDatabase getWritableDatabase() {
        throw null;
    }

    @Override
    public final void setWriteAheadLoggingEnabled(boolean enabled) {
        throw null;
    }

}
