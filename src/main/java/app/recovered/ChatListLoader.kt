/*
 * Awaits the deferred chat LiveData, then observes it for the fragment's view lifecycle through
 * ChatListObserver.
 */
package app.recovered

import com.talredor.iquitos.mainapp.ui.warm.fragments.RecoveredChatsFragment

suspend fun bindChatList(fragment: RecoveredChatsFragment) {
    fragment.messagesViewModel
        .getAllChats
        .await()
        .observe(
            fragment.viewLifecycleOwner,
            ChatListObserver(fragment)
        )
}
