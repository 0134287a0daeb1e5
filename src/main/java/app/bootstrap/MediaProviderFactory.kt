package app.bootstrap

import app.cleaner.CleanerRepository
import app.cleaner.viewmodel.CleanerViewModelFactory
import com.talredor.iquitos.warm.data.repository.MediaRepository
import app.di2.z_2
import gg.j_2
import org.kodein.di.TypeReference

/**
 * Kodein provider creating a [CleanerViewModelFactory] from the CleanerRepository and MediaRepository.
 */
class MediaProviderFactory : (j_2) -> CleanerViewModelFactory {
    /**
     * Resolves both repositories from the provider context; each must be bound, or the lookup
     * fails before the factory is built.
     */
    override fun invoke(
        p1: j_2,
    ): CleanerViewModelFactory {
        // Argument order matters: cleaner repository first, media repository second.
        return CleanerViewModelFactory(
            p1.b().a(z_2.a(object : TypeReference<CleanerRepository>() {}.superType)) as CleanerRepository,
            p1.b().a(z_2.a(object : TypeReference<MediaRepository>() {}.superType)) as MediaRepository,
        )
    }
}
