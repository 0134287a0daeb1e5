/*
 * Waits for the view model's deferred files LiveData, stores it on the fragment, then observes it
 * with the fragment's view lifecycle owner.
 */
package app.cleaner2

import com.talredor.iquitos.mainapp.ui.cleaner.fragments.CleanerFragment

internal suspend fun bindUiCoroutine(fragment: CleanerFragment) {
    fragment.allFilesLiveData = fragment.cleanerViewModel.allFiles.value.await()
    fragment.allFilesLiveData.observe(
        fragment.viewLifecycleOwner,
        CleanerFilesObserver(
            fragment,
        ),
    )
}
