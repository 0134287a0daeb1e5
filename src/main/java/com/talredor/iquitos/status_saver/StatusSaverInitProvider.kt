package com.talredor.iquitos.status_saver

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Environment
import app.status.StatusRepository
import app.status.StatusRepository2
import com.talredor.iquitos.warm.internal.getMediaStoragePath
import java.io.File
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider
import org.kodein.di.generic.singleton
import status.StatusPreviewViewModelFactory
import status.StatusSaverViewModelFactory
import storage.externalSavedStatusesDirectory

/**
 * Content provider of the status saver. It exposes no data; Android creates it at start-up, which
 * hands the module its application context.
 */
class StatusSaverInitProvider : ContentProvider() {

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
        @JvmStatic
        var appContext: Context? = null

        /** From Android 11 the statuses are read through the document tree the user picked. */
        @JvmStatic
        val isAndroid11OrLater: Boolean
            get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R

        /**
         * Kodein module of the status saver: the [StatusRepository2] over the messaging app's
         * `.Statuses` folder and the two folders saved copies go to (from Android 11 the app's own
         * external folder, before it the shared one), and the view-model factories of its screens.
         */
        val kodeinModule = Kodein.Module("status_saver") {
            bind<StatusRepository2>() with singleton {
                StatusRepository(
                    File(getMediaStoragePath(), ".Statuses"),
                    instance<Context>().applicationContext.externalSavedStatusesDirectory,
                    File(Environment.getExternalStorageDirectory(), "Saved_Statuses"),
                )
            }

            bind() from provider { StatusSaverViewModelFactory(instance()) }

            bind() from provider { StatusPreviewViewModelFactory(instance()) }
        }
    }
}
