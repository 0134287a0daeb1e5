/*
 * Supplies CleanerViewModelFactory instances for a Kodein Provider binding, pulling the
 * CleanerRepository and MediaRepository from the same graph on every call.
 */
package app.bootstrap

import app.cleaner.CleanerRepository
import app.cleaner.viewmodel.CleanerViewModelFactory
import com.talredor.iquitos.warm.data.repository.MediaRepository
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import org.kodein.di.generic.instance

/**
 * Kodein provider creating a [CleanerViewModelFactory] from the CleanerRepository and MediaRepository.
 */
class MediaProviderFactory : (NoArgSimpleBindingKodein<Any?>) -> CleanerViewModelFactory {
    override fun invoke(
        p1: NoArgSimpleBindingKodein<Any?>,
    ): CleanerViewModelFactory {
        // Kodein throws when a factory is requested if either repository has no binding.
        return CleanerViewModelFactory(
            p1.instance<CleanerRepository>(),
            p1.instance<MediaRepository>(),
        )
    }
}
