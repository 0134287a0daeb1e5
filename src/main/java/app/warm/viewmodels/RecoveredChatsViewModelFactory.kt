/*
 * Creates a RecoveredChatsViewModel from the repository it holds for any requested modelClass,
 * returning it through an unchecked cast to T.
 */
package app.warm.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.talredor.iquitos.warm.data.repository.WAChatRepository

class RecoveredChatsViewModelFactory(
    private val waChatRepository: WAChatRepository
) : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return RecoveredChatsViewModel(waChatRepository) as T
    }
}
