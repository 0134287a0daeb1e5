/*
 * Declares a view model that adds nothing to BaseViewModel, passing both constructor arguments
 * straight through.
 */
package app.viewmodel

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import app.base.BaseViewModel

class DefaultViewModel(application: Application, savedStateHandle: SavedStateHandle) :
    BaseViewModel(application, savedStateHandle)
