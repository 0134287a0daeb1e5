package app.recovered

import com.talredor.iquitos.mainapp.ui.warm.fragments.RecoveredMediasFragment

/**
 * Suspends until the LiveData is ready; observing with viewLifecycleOwner stops updates when the
 * view is destroyed.
 */
suspend fun bindUi(fragment: RecoveredMediasFragment) {
    // Wait for the view model's media LiveData, then observe it
    val deferredReceivedMediaItems = fragment.mediasViewModel.knownMediasAsync.await()

    deferredReceivedMediaItems.observe(
        fragment.viewLifecycleOwner,
        MediaListObserver(fragment)
    )
}
