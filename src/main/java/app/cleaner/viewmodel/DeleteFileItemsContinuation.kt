/*
 * Deletes the given items through the view model's cleanerRepository;
 * CleanerViewModel.deleteFileItems builds one of these per call and invokes it at once.
 */
package app.cleaner.viewmodel

import app.cleaner.CleanerFileDetail

class DeleteFileItemsContinuation(
    private val viewModel: CleanerViewModel,
    private val items: List<CleanerFileDetail>,
) {
    /**
     * Returns whatever the repository's deleteFiles returns.
     */
    suspend operator fun invoke() = with(viewModel) {
        cleanerRepository.deleteFiles(items)
    }
}
