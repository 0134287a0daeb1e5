package app.status.listeners

import com.talredor.iquitos.mainapp.ui.status.fragments.SavedStatusFragment

	/**
	 * Waits for the view model's saved statuses and observes them with the fragment's view lifecycle.
	 */
	suspend fun SavedStatusBindingCoroutine(fragment: SavedStatusFragment){
		//Wait for Coroutine to return
		fragment.apply {
			// Suspends until the deferred saved statuses are ready before observing.
			allSavedStatusesLiveData = statussaverViewModel.allSavedStatuses.value.await()
			// Bound to the view lifecycle so no updates reach a destroyed view.
			allSavedStatusesLiveData.observe(
				viewLifecycleOwner,
				SavedStatusesObserver(fragment)
			)
		}

	}
