package app.status.listeners

import com.talredor.iquitos.mainapp.ui.status.fragments.AvailableStatusFragment

/**
 * Waits for the view model's statuses and observes them with the fragment's view lifecycle.
 */
suspend fun AvailableStatusBindingCoroutine(fragment:AvailableStatusFragment){
      //Wait for Coroutine to return
      fragment.apply {
	    // Suspends until the deferred statuses are ready; observation cannot start before this.
	    allStatusesLiveData = statussaverViewModel.allStatuses.value.await()
	    // Bound to the view lifecycle, so updates stop when the view is destroyed while the
	    // fragment lives on.
	    allStatusesLiveData.observe(
		  viewLifecycleOwner,
		  ListChangeObserver(0,fragment)
	    )
      }

}
