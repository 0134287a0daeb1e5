/*
 * Builds the Kodein dependency graph for the app. It imports the AndroidX module bound to the App
 * instance, then three feature modules, then registers five view-model factory bindings. Each
 * binding is a Provider, so every retrieval creates a new factory whose repositories are looked up
 * in the same graph at that moment.
 */
package app.bootstrap

import app.cleaner.viewmodel.CleanerViewModelFactory
import app.warm.viewmodels.MonitoredAppNotificationViewModelFactory
import app.warm.viewmodels.RecoveredChatsViewModelFactory
import app.warm.viewmodels.RecoveredMediasViewModelFactory
import app.warm.viewmodels.WatcherKeywordViewModelFactory
import com.talredor.iquitos.cleaner.CleanerInitProvider
import com.talredor.iquitos.mainapp.App
import com.talredor.iquitos.status_saver.StatusSaverInitProvider
import com.talredor.iquitos.warm.WarmInitProvider
import org.kodein.di.Kodein
import org.kodein.di.android.x.androidXModule
import org.kodein.di.bindings.Provider
import org.kodein.di.generic
import org.kodein.di.generic.instance

/**
 * Kodein DI module setup for the Iquitos application.
 */
class AppModuleInitializer(val app: App) : (Kodein.MainBuilder) -> Unit {
    /**
     * Registers the Android module first, then the feature modules, then the view-model factory
     * providers; each provider binds the type of the factory it creates.
     */
    override fun invoke(kodein: Kodein.MainBuilder) {
        // The second argument is Kodein's allowOverride flag: it is false for the Android module
        // and true for the feature modules, so only the feature modules may replace bindings
        // already present.
        kodein.import(
            androidXModule(app),
            false,
        )
        kodein.import(WarmInitProvider.kodeinModule, true)
        kodein.import(StatusSaverInitProvider.kodeinModule, true)
        kodein.import(CleanerInitProvider.kodeinModule, true)

        // Bind(null) binds without a tag, and the bound type comes from the Provider's generic
        // type. instance() resolves the factory's constructor argument when the factory is
        // requested, not when the module is built.
        kodein.Bind(null).from(
            Provider(kodein.contextType, generic<MonitoredAppNotificationViewModelFactory>()) { MonitoredAppNotificationViewModelFactory(instance()) }
        )

        // The chat and cleaner factories use provider classes instead of lambdas. Their
        // repositories are still resolved only when the factory is requested.
        kodein.Bind(null).from(
            Provider(kodein.contextType, generic<RecoveredChatsViewModelFactory>(), ChatRepositoryProvider())
        )

        kodein.Bind(null).from(
            Provider(kodein.contextType, generic<RecoveredMediasViewModelFactory>()) { RecoveredMediasViewModelFactory(instance()) }
        )

        kodein.Bind(null).from(
            Provider(kodein.contextType, generic<WatcherKeywordViewModelFactory>()) { WatcherKeywordViewModelFactory(instance()) }
        )

        kodein.Bind(null).from(
            Provider(kodein.contextType, generic<CleanerViewModelFactory>(), MediaProviderFactory())
        )
    }
}
