/*
 * Exposes WAChatRepository to the UI: all chats and all messages are loaded through lazyDeferred
 * on the IO dispatcher, while deleting chats or a single message launches a coroutine in
 * viewModelScope and returns at once. Neither delete reports completion or errors to the caller,
 * and pending work is cancelled when the view model is cleared.
 */
package app.warm.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.talredor.iquitos.warm.data.db.entities.WAChatMessage
import com.talredor.iquitos.warm.data.models.WAChat
import com.talredor.iquitos.warm.data.repository.WAChatRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.util.lazyDeferred

class RecoveredChatsViewModel(
    private val waChatRepository: WAChatRepository
) : ViewModel() {
    // Loaded on first access, on the IO dispatcher within the view model's scope
    val getAllChats by lazyDeferred(viewModelScope, Dispatchers.IO) {
        waChatRepository.getAllChats()
    }

    val getAllMessages by lazyDeferred(viewModelScope, Dispatchers.IO) {
        waChatRepository.getAllMessages()
    }

    fun deleteChatsAsync(chats: List<WAChat>){
        viewModelScope.launch(Dispatchers.IO) {
            waChatRepository.deleteChats(chats)
        }
    }

    fun deleteChatMessage(message: WAChatMessage){
        viewModelScope.launch(Dispatchers.IO) {
            waChatRepository.delete(message)
        }
    }
}
