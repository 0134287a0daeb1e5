/*
 * Awaits the view model's deferred chat source, then observes it with the activity as owner.
 */
package app.chat

import com.talredor.iquitos.mainapp.ui.warm.activities.KeywordChatActivity

suspend fun keywordChatBindCoroutine(activity: KeywordChatActivity) {
    val chats = activity.viewModel.chatsAsync.await()
    chats.observe(activity, KeywordChatsObserver(activity))
}
