package app.chat

import com.talredor.iquitos.mainapp.ui.warm.activities.ChatActivity
import com.talredor.iquitos.warm.data.db.entities.WAChatMessage
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The body the chat screen launches to delete one message through its view model.
 */
class DeleteChatMessageCoroutine(
    private val activity: ChatActivity,
    private val message: WAChatMessage,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.viewModel.deleteChatMessage(message)
    }
}
