package com.talredor.iquitos.warm

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.content.pm.ProviderInfo
import android.content.res.Resources
import android.database.Cursor
import android.net.Uri

import com.talredor.iquitos.warm.data.db.WarmDatabase
import com.talredor.iquitos.warm.data.db.dao.MonitoredAppDao
import com.talredor.iquitos.warm.data.db.dao.RestrictedMediaDao
import com.talredor.iquitos.warm.data.db.dao.WAChatDao
import com.talredor.iquitos.warm.data.db.dao.WAMediaDao
import com.talredor.iquitos.warm.data.db.dao.WAWatcherKeywordDao
import com.talredor.iquitos.warm.data.repository.MediaRepository
import com.talredor.iquitos.warm.data.repository.MediaRepositoryImpl
import com.talredor.iquitos.warm.data.repository.MonitoredAppNotificationRepository
import com.talredor.iquitos.warm.data.repository.MonitoredAppNotificationRepositoryImpl
import com.talredor.iquitos.warm.data.repository.WAChatRepository
import com.talredor.iquitos.warm.data.repository.WAChatRepositoryImpl
import com.talredor.iquitos.warm.data.repository.WatcherKeywordRepository
import com.talredor.iquitos.warm.data.repository.WatcherKeywordRepositoryImpl
import com.talredor.iquitos.warm.internal.WHATSAPP_SAVED_MEDIA_STORAGE_PATH
import com.talredor.iquitos.warm.internal.getMediaStoragePath
import com.talredor.iquitos.warm.services.WAStorageObserver
import com.talredor.iquitos.warm.services.WAStorageObserverImpl

import java.io.File

import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider
import org.kodein.di.generic.singleton

/**
 * Content Provider of the warm library. It exposes no data; it only checks that its authority in
 * the manifest was set to an app specific value.
 */
public class WarmInitProvider : ContentProvider() {

  override fun onCreate(): Boolean {
    return true
  }

  /**
   * Throws an [IllegalStateException] with appropriate help text if [ProviderInfo]'s
   * [authority][ProviderInfo.authority] is still the library's default authority.
   */
  override fun attachInfo(context: Context?, info: ProviderInfo?) {
    if (info == null) {
      // If provider's information is empty, throw an exception.
      throw NullPointerException("WarmInitProvider ProviderInfo cannot be null.")
    }
    // So if the authorities equal, this method call is because of a misconfiguration of warm init
    // provider.
    if ("com.talredor.iquitos.warm.warminitprovider" == info.authority) {
      // Provider authorities must be unique on a device, so leaving the library default would stop
      // two apps using this library from being installed together. Throwing here crashes app
      // start-up, so the fault shows on the first run.
      throw IllegalStateException(
        "Incorrect provider authority in manifest. Most likely due to a " +
            "missing applicationId variable in application's build.gradle."
      )
    }
    // The authority check must come before super.attachInfo, which calls onCreate, so a
    // misconfigured provider fails before it is ever initialised.
    super.attachInfo(context, info)
  }

  // No-op implementations; this provider exposes no data.
  override fun getType(uri: Uri): String? = null

  override fun query(
    uri: Uri,
    projection: Array<out String>?,
    selection: String?,
    selectionArgs: Array<out String>?,
    sortOrder: String?,
  ): Cursor? {
    return null
  }

  override fun insert(uri: Uri, values: ContentValues?): Uri? {
    return null
  }

  override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
    return 0
  }

  override fun update(
    uri: Uri,
    values: ContentValues?,
    selection: String?,
    selectionArgs: Array<out String>?,
  ): Int {
    return 0
  }

  public companion object {
    /**
     * Method to inject the context and perform context specific initialisation.
     *
     * @param context Any context.
     */
    @JvmStatic
    fun setAppContext(context: Context) {
      // The context stays in a static field for the life of the process. Until this runs, the
      // getters below return null.
      appContext = context
      resources = context.resources
      internalStorageDir = context.filesDir

      // Create the notification channels.
      NotificationHelper.createNotificationChannels(context)
    }

    /** Notification actions supplied by the library consumer. */
    @JvmStatic
    var warmNotificationActions: WarmNotificationActions? = null

    /** Preferences supplied by the library consumer. */
    @JvmStatic var warmPreferences: WarmPreferences? = null

    /** Context set through [setAppContext]. */
    @JvmStatic var appContext: Context? = null
      private set

    @JvmStatic var internalStorageDir: File? = null
      private set

    @JvmStatic var resources: Resources? = null
      private set

    /**
     * Kodein module of the warm library.
     *
     * Contains bindings for:
     * - [WarmDatabase]
     * - [WAChatDao]
     * - [WAChatRepository]
     * - [WAMediaDao]
     * - [RestrictedMediaDao]
     * - [MediaRepository]
     * - [WAStorageObserver]
     * - [WAWatcherKeywordDao]
     * - [WatcherKeywordRepository]
     * - [MonitoredAppDao]
     * - [MonitoredAppNotificationRepository]
     */
    val kodeinModule =
      Kodein.Module("warm") {
        // There is one database per Kodein container. Every DAO below is taken from it, so they
        // all share its connection.
        bind() from singleton { WarmDatabase(instance()) }

        bind() from singleton { instance<WarmDatabase>().waChatDao() }

        bind<WAChatRepository>() with singleton { WAChatRepositoryImpl(instance<WAChatDao>()) }

        bind() from singleton { instance<WarmDatabase>().waMediaDao() }

        bind() from singleton { instance<WarmDatabase>().restrictedMediaDao() }

        bind<MediaRepository>() with singleton {
          MediaRepositoryImpl(
            instance<WAMediaDao>(),
            instance<RestrictedMediaDao>(),
            WHATSAPP_SAVED_MEDIA_STORAGE_PATH,
          )
        }

        // This is a provider binding, not a singleton, so each lookup builds a new observer. All
        // of them share the singleton MediaRepository.
        bind<WAStorageObserver>() with provider {
          // The watched directory comes from the injected Context, not from setAppContext, so it
          // resolves even if setAppContext has not run.
          WAStorageObserverImpl(
            getMediaStoragePath(),
            // Observes changes in a directory in app's internal storage.
            File(instance<Context>().applicationContext.filesDir, "Media/"),
            instance<MediaRepository>(),
          )
        }

        bind() from singleton { instance<WarmDatabase>().waWatcherKeywordDao() }

        // This reuses the same WAChatDao singleton as WAChatRepository, so both repositories see
        // the same chat data.
        bind<WatcherKeywordRepository>() with singleton {
          WatcherKeywordRepositoryImpl(instance<WAChatDao>(), instance<WAWatcherKeywordDao>())
        }

        bind() from singleton { instance<WarmDatabase>().monitoredAppDao() }

        bind<MonitoredAppNotificationRepository>() with singleton {
          MonitoredAppNotificationRepositoryImpl(instance<MonitoredAppDao>())
        }
      }
  }
}
