/*
 * Builds a RecoveredChatsViewModelFactory by looking up the WAChatRepository in the Kodein graph
 * each time the binding is requested.
 */
package app.bootstrap

import app.warm.viewmodels.RecoveredChatsViewModelFactory
import com.talredor.iquitos.warm.data.repository.WAChatRepository
import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.bindings.NoArgBindingKodein

/**
 * Kodein provider creating a [RecoveredChatsViewModelFactory].
 */
class ChatRepositoryProvider : (NoArgBindingKodein<Any?>) -> RecoveredChatsViewModelFactory {
    override fun invoke(
        p1: NoArgBindingKodein<Any?>,
    ): RecoveredChatsViewModelFactory {
        // The TypeReference keeps the generic type for the lookup, and the cast fails if the bound
        // instance is not a WAChatRepository.
        return RecoveredChatsViewModelFactory(p1.dkodein.Instance(TT(object : TypeReference<WAChatRepository>() {})) as WAChatRepository)
    }
}
