/*
 * Queries the cleaner repository with filter as the directory and sorter as the direction;
 * CleanerViewModel runs it on Dispatchers.IO and posts the result to its LiveData.
 */
package app.cleaner.viewmodel

import app.cleaner.FileType
import app.cleaner.MessageDirection

class GetFileItemsContinuation(
    private val viewModel: CleanerViewModel,
    private val filter: FileType,
    private val sorter: MessageDirection,
) {
    suspend operator fun invoke() = with(viewModel) {
        cleanerRepository.queryFiles(
            directory = filter,
            direction = sorter,
        )
    }
}
