package app.bootstrap

import app.warm.viewmodels.RecoveredChatsViewModelFactory
import com.talredor.iquitos.warm.data.repository.WAChatRepository
import app.di2.z_2
import gg.j_2
import org.kodein.di.TypeReference

/**
 * Kodein provider creating a [RecoveredChatsViewModelFactory].
 */
class ChatRepositoryProvider : (j_2) -> RecoveredChatsViewModelFactory {
    /**
     * Looks up WAChatRepository through the provider context on every call, so each invocation
     * builds a new factory.
     */
    override fun invoke(
        p1: j_2,
    ): RecoveredChatsViewModelFactory {
        return RecoveredChatsViewModelFactory(p1.b().a(z_2.a(object : TypeReference<WAChatRepository>() {}.superType)) as WAChatRepository)
    }
}
