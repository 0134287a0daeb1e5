package app.bootstrap

import app.chats.WAChatsViewModelFactoryCreator
import app.creators.AddAppViewModelFactoryCreator
import app.creators.DraftContactsViewModelFactoryCreator
import app.recovered.RecoveredChatsViewModelFactoryCreator
import app.selectedapps.SelectedAppsViewModelFactoryCreator
import com.talredor.iquitos.cleaner.CleanerInitProvider
import com.talredor.iquitos.mainapp.App
import com.talredor.iquitos.mainapp.`App$kodein$lambda$7$$inlined$provider$1`
import com.talredor.iquitos.mainapp.`App$kodein$lambda$7$$inlined$provider$2`
import com.talredor.iquitos.mainapp.`App$kodein$lambda$7$$inlined$provider$3`
import com.talredor.iquitos.mainapp.`App$kodein$lambda$7$$inlined$provider$4`
import com.talredor.iquitos.mainapp.`App$kodein$lambda$7$$inlined$provider$5`
import com.talredor.iquitos.mainapp.`App$kodein$lambda$7$$inlined$provider$6`
import com.talredor.iquitos.mainapp.`App$kodein$lambda$7$$inlined$provider$7`
import com.talredor.iquitos.status_saver.StatusSaverInitProvider
import com.talredor.iquitos.warm.WarmInitProvider
import app.di2.g_2
import app.di2.z_2
import gg.p_2

/**
 * Kodein DI module setup for the Iquitos application.
 */
class AppModuleInitializer(val app: App) : (g_2.e_2) -> Unit {
    /**
     * Registers the Android module first, then the three feature modules, then seven providers;
     * each provider binds the type captured by its matching inlined provider class.
     */
    override fun invoke(kodein: g_2.e_2) {
        // The Android module is imported with false, while the feature modules below pass true for
        // the same argument.
        kodein.e(
            g_2.f_2("\u2063androidXModule", fg.f_2(app)),
            false,
        )
        kodein.e(WarmInitProvider.kodeinModule, true)
        kodein.e(StatusSaverInitProvider.kodeinModule, true)
        kodein.e(CleanerInitProvider.kodeinModule, true)

        // Each binding asks the builder for a binding slot with no tag (null), so two providers
        // resolving to the same type would collide.
        kodein.b(null).a(
            p_2(kodein.a(), z_2.a(`App$kodein$lambda$7$$inlined$provider$1`().superType), WAChatsViewModelFactoryCreator(1))
        )

        // Resolves a RecoveredChatsViewModelFactory from the injected chat repository.
        kodein.b(null).a(
            p_2(kodein.a(), z_2.a(`App$kodein$lambda$7$$inlined$provider$2`().superType), ChatRepositoryProvider())
        )

        kodein.b(null).a(
            p_2(kodein.a(), z_2.a(`App$kodein$lambda$7$$inlined$provider$3`().superType), SelectedAppsViewModelFactoryCreator(1))
        )

        kodein.b(null).a(
            p_2(kodein.a(), z_2.a(`App$kodein$lambda$7$$inlined$provider$4`().superType), AddAppViewModelFactoryCreator(1))
        )

        kodein.b(null).a(
            p_2(kodein.a(), z_2.a(`App$kodein$lambda$7$$inlined$provider$5`().superType), DraftContactsViewModelFactoryCreator(2))
        )

        kodein.b(null).a(
            p_2(kodein.a(), z_2.a(`App$kodein$lambda$7$$inlined$provider$6`().superType), RecoveredChatsViewModelFactoryCreator(1))
        )

        // Binds the cleaner view model factory, which needs both cleaner and media repositories
        // already bound by the modules above.
        kodein.b(null).a(
            p_2(kodein.a(), z_2.a(`App$kodein$lambda$7$$inlined$provider$7`().superType), MediaProviderFactory())
        )
    }
}
