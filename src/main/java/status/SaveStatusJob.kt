/*
 * Saves a status entry via the repository, returning its Boolean.
 */
package status

import model.ImageItem

suspend fun saveStatus(viewModel: StatusPreviewViewModel, statusEntry: ImageItem): Boolean = viewModel.statusRepository.saveStatus(statusEntry)
