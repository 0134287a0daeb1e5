package com.talredor.iquitos.warm.data.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import logging.AppLogger
import com.talredor.iquitos.warm.data.db.dao.MonitoredAppDao
import com.talredor.iquitos.warm.data.db.dao.RestrictedMediaDao
import com.talredor.iquitos.warm.data.db.dao.WAChatDao
import com.talredor.iquitos.warm.data.db.dao.WAMediaDao
import com.talredor.iquitos.warm.data.db.dao.WAWatcherKeywordDao
import com.talredor.iquitos.warm.data.db.entities.MonitoredApp
import com.talredor.iquitos.warm.data.db.entities.MonitoredAppNotificationItem
import com.talredor.iquitos.warm.data.db.entities.RestrictedMedia
import com.talredor.iquitos.warm.data.db.entities.WAChatMessage
import com.talredor.iquitos.warm.data.db.entities.WAMediaItem
import com.talredor.iquitos.warm.data.db.entities.WAWatcherKeyword

/**
 * Bumping the version requires a matching Migration below; with none registered Room fails on
 * open, since no destructive fallback is set.
 */
@Database(
    entities = [
        WAChatMessage::class, WAMediaItem::class,
        WAWatcherKeyword::class,
        MonitoredApp::class, MonitoredAppNotificationItem::class,
        RestrictedMedia::class
    ],
    version = 3
)
abstract class WarmDatabase : RoomDatabase() {

    abstract fun waChatDao(): WAChatDao
    abstract fun waMediaDao(): WAMediaDao

    abstract fun waWatcherKeywordDao(): WAWatcherKeywordDao

    abstract fun monitoredAppDao(): MonitoredAppDao
    abstract fun restrictedMediaDao(): RestrictedMediaDao

    companion object {

        @Volatile
        private var instance: WarmDatabase? = null

        private val LOCK = Any()

        operator fun invoke(context: Context) = instance ?: synchronized(LOCK) {
            // Re-checked under the lock so two racing first callers cannot each build a database.
            instance ?: buildDatabase(context).also { instance = it }
        }

        private fun buildDatabase(context: Context) =
            Room.databaseBuilder(context.applicationContext,
                WarmDatabase::class.java, "database.db")
                .addCallback(object : RoomDatabase.Callback() {
                    // Runs only when the file is first created, not on opens or migrations.
                    override fun onCreate(db: SupportSQLiteDatabase) {
                        super.onCreate(db)
                        AppLogger.log("APP_DB", "Database Created")
                    }

                    override fun onOpen(db: SupportSQLiteDatabase) {
                        super.onOpen(db)
                    }

                    override fun onDestructiveMigration(db: SupportSQLiteDatabase) {
                        super.onDestructiveMigration(db)
                    }
                })
                .addMigrations(object : Migration(1, 2) {
                    override fun migrate(database: SupportSQLiteDatabase) {
                        // The column types and NOT NULL flags must match the MonitoredApp entity
                        // exactly, or Room's schema check fails after migrating.
                        database.execSQL(
                            "CREATE TABLE IF NOT EXISTS " +

                                    "`monitored_app` " +
                                    "(" +

                                    "`app_id` TEXT NOT NULL, " +
                                    "`name` TEXT NOT NULL, " +
                                    "PRIMARY KEY(`app_id`))"
                        )

                        database.execSQL(
                            "CREATE TABLE IF NOT EXISTS " +

                                    "`monitored_app_notification` " +
                                    "(" +

                                    "`id` " +
                                    "INTEGER PRIMARY KEY AUTOINCREMENT, " +

                                    "`app_id` TEXT NOT NULL, " +
                                    "`title` TEXT NOT NULL, " +
                                    "`subtext` " +
                                    "TEXT NOT NULL, " +
                                    "`content` " +
                                    "TEXT NOT NULL, " +
                                    "`date` INTEGER NOT NULL" +
                                    ")"
                        )

                        // The unique index on id must exist because the entity declares it; Room
                        // compares indices as well as columns.
                        database.execSQL(
                            "CREATE UNIQUE INDEX IF NOT EXISTS " +
                                    "`index_monitored_app_notification" +
                                    "_id` ON " +
                                    "`monitored_app_notification`" +
                                    " (`id`)"
                        )
                    }
                })
                .addMigrations(object : Migration(2, 3) {
                    override fun migrate(database: SupportSQLiteDatabase) {
                        database.execSQL(
                            "CREATE TABLE IF NOT EXISTS " +

                                    "`restricted_media` " +
                                    "(" +

                                    "`id` " +
                                    "INTEGER PRIMARY KEY AUTOINCREMENT, " +

                                    "`full_name` TEXT NOT NULL)"
                        )
                    }
                })
                .enableMultiInstanceInvalidation()
                .build()
    }
}
