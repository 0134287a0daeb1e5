package app.warm.viewmodels

import com.talredor.iquitos.warm.data.models.WAChat

/**
 * The delete step of the recovered chats screen: removes the given chats through the view model.
 */
class DeleteChatsContinuation(private val viewModel: RecoveredChatsViewModel, private val chats: List<WAChat>) {
    operator fun invoke() {
        viewModel.deleteChatsAsync(chats)
    }
}
