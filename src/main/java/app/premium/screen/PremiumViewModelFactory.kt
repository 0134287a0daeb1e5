/*
 * Supplies ServerDrivenViewModel instances to the ViewModel provider, filling them from the
 * application, the creation extras and the shared e_2 instance.
 */
package app.premium.screen

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import com.telriro.premiumhelper.e_2

class PremiumViewModelFactory(private val application: Application) : ViewModelProvider.Factory{
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: java.lang.Class<T>, extras: CreationExtras): T {
        // modelClass is never consulted and the cast to T is unchecked; requireNotNull throws
        // IllegalArgumentException if K is null.
        return ServerDrivenViewModel(
            application.applicationContext as Application,
            extras.createSavedStateHandle(),
            requireNotNull(e_2.a_2.a().K)
        ) as T
    }
}
