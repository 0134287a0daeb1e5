package app.cleaner.viewmodel

import app.cleaner.CleanerFileDetail

class DeleteFileItemsContinuation(
    private val viewModel: CleanerViewModel,
    private val items: List<CleanerFileDetail>,
) {
    /**
     * Returns whatever the repository's deleteFileItems returns.
     */
    suspend operator fun invoke() = with(viewModel) {
        cleanerRepository.deleteFileItems(items)
    }
}
