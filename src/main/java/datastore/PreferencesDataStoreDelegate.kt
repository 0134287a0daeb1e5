package datastore

import android.content.Context
import handlers.CorruptionHandler
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.CoroutineScope
import preferences.DataStoreHolder
import preferences.PreferencesCorruptionHandler
import preferences.PreferencesData
import preferences.PreferencesSerializer
import storage.DataMigration
import storage.DataMigrationRunner
import storage.DataStoreBuilder
import storage.DataStoreImpl
import storage.NoOpCorruptionHandler

/**
 * Class [PreferencesDataStoreDelegate]:
 * Delegate responsible for managing the instantiation of DataStore:
 *  - Ensures the instance is initialized only once.
 *  - Uses double-checked locking and `@Volatile` to handle multi-threaded access safely.
 *
 * Components:
 *  - [fileName]: Name of the file where DataStore is saved.
 *  - [corruptionHandler]: Handler for corrupted data if [PreferencesSerializer] encounters corruption.
 *  - [produceMigrations]: Produces the migrations to run for the application context.
 *  - [scope]: The coroutine scope used for asynchronous operations.
 */

class PreferencesDataStoreDelegate(
    val fileName: String,
    val corruptionHandler: CorruptionHandler<PreferencesData>?,
    val produceMigrations: (Context) -> List<DataMigration<PreferencesData>>,
    val scope: CoroutineScope
) : ReadOnlyProperty<Context, DataStoreHolder> {

    /**
     * Volatile makes a holder written inside the lock visible to the unlocked first read in
     * getValue on other threads.
     */
    @Volatile
    var instance: DataStoreHolder? = null

    /**
     * A private monitor object, so outside code locking on the delegate cannot block creation.
     */
    val lock = Any()

    /**
     * Retrieves the DataStore instance, initializing it if necessary.
     *
     * - Ensures the DataStore instance is created only once by checking `instance`.
     * - Uses a synchronized block to lock the creation process, ensuring thread safety.
     * - Double-checked locking ensures minimal synchronization overhead while maintaining thread safety.
     *
     * @param thisRef The context instance.
     * @param property The property being accessed.
     * @return The initialized DataStore instance.
     */

    override fun getValue(
        thisRef: Context,
        property: KProperty<*>
    ): DataStoreHolder = instance ?: synchronized(lock) {
        // Checked again under the lock because another thread may have created the holder while
        // this one waited.
        instance ?: run {
            // The application context is used so the store never keeps a reference to a
            // short-lived activity context.
            val applicationContext = thisRef.applicationContext
            val handler = corruptionHandler
            val migrationsFactory = produceMigrations
            // Migrations are produced once, only on the first access that creates the holder;
            // later calls never invoke the factory again.
            val migrations = migrationsFactory(applicationContext)
            val scopeValue = scope
            // The creator keeps this delegate, so the file name is read when the file is resolved
            // rather than copied here.
            val factory = DataStoreCreator(applicationContext, this)

            // The stored holder wraps a second holder around the store.
            instance = DataStoreHolder(
                DataStoreHolder(
                    DataStoreImpl<PreferencesData>(
                        DataStoreBuilder(
                            PreferencesSerializer,
                            NoOpCorruptionHandler,
                            PreferencesCorruptionHandler(factory)
                        ),
                        listOf(DataMigrationRunner(migrations, null)),
                        handler,
                        scopeValue
                    )
                )
            )

            // Non-null here because the assignment just above ran inside the same locked block.
            instance!!
        }
    }
}
