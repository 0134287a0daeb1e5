package app.cleaner2

import com.talredor.iquitos.mainapp.ui.cleaner.fragments.CleanerFilesFragment

/**
 * The confirmed cleanup: deletes the selected files with the restricted-media bookkeeping, then
 * lists the folder again, which refreshes the fragment's list.
 */
class CleanerFilesClickCoroutine(val fragment: CleanerFilesFragment) {
    suspend operator fun invoke() {
        CleanerFilesFragment.performCleanup(fragment, ArrayList(fragment.selectedItems))
        fragment.cleanerViewModel.getMimeTypeFilesDetailList(fragment.mediaType, fragment.fileSource)
    }
}
