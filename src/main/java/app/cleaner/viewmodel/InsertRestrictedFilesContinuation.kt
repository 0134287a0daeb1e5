/*
 * Records the given files as restricted media through the view model's mediaRepository, then
 * returns true once the insert completes.
 */
package app.cleaner.viewmodel

import app.cleaner.CleanerFileDetail
import com.talredor.iquitos.warm.data.db.entities.RestrictedMedia

class InsertRestrictedFilesContinuation(
    private val viewModel: CleanerViewModel,
    private val items: List<CleanerFileDetail>,
) {
    suspend operator fun invoke() = with(viewModel) {
        // Each detail becomes one RestrictedMedia with null first and only fileName kept, so an
        // empty items list leads to an empty insert.
        mediaRepository.insertRestrictedMedias(
            items.map { RestrictedMedia(null, it.fileName) }
        )
        true
    }
}
