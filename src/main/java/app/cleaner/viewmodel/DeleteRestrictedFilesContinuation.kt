/*
 * Removes all restricted media through the view model's mediaRepository and returns true once that
 * suspend call completes.
 */
package app.cleaner.viewmodel

class DeleteRestrictedFilesContinuation(private val viewModel: CleanerViewModel) {
    suspend operator fun invoke() = with(viewModel){
        mediaRepository.deleteAllRestrictedMedias()
        true
    }
}
