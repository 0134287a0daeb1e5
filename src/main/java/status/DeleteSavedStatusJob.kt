/*
 * Deletes a status entry's file via the view model's repository.
 */
package status

import model.ImageItem

suspend fun deleteSavedStatus(viewModel: StatusPreviewViewModel, statusEntry: ImageItem) {
    viewModel.statusRepository.deleteFile(statusEntry.path)
}
