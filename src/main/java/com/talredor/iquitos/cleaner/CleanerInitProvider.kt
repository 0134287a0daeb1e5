package com.talredor.iquitos.cleaner

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.net.Uri

import app.cleaner.CleanerRepository
import app.cleaner.WhatsAppFileRepository
import com.talredor.iquitos.warm.internal.getMediaStoragePath

import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.singleton

/**
 * Content Provider of the cleaner. It exposes no data; Android creates it at start-up, before the
 * Application's onCreate, and it keeps the application context for the cleaner's classes.
 */
class CleanerInitProvider : ContentProvider() {

    override fun onCreate(): Boolean {
        appContext = context?.applicationContext
        return true
    }

    // No-op implementations; this provider exposes no data.
    override fun getType(uri: Uri): String? = null

    override fun query(
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?,
    ): Cursor? = null

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int = 0

    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<out String>?,
    ): Int = 0

    companion object {
        /** Set in onCreate; null until the provider has been created. */
        @JvmStatic
        var appContext: Context? = null

        /**
         * True when the cleaner's files are reached through the document provider (each
         * [app.cleaner.CleanerFileDetail.documentUri] set) rather than as plain files.
         */
        @JvmStatic
        var useDocumentApi: Boolean = false

        /**
         * Kodein module of the cleaner: the messaging app's media folder as [CleanerRepository].
         */
        val kodeinModule = Kodein.Module("cleaner") {
            bind<CleanerRepository>() with singleton { WhatsAppFileRepository(getMediaStoragePath()) }
        }
    }
}
