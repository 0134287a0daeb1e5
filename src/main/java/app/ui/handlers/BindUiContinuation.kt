package app.ui.handlers

import com.talredor.iquitos.mainapp.ui.status.preview.StatusPreviewActivity

/**
 * The status type selects the list: 0 for the available statuses, any other value for the saved
 * ones.
 */
suspend fun bindUiContinuation(activity: StatusPreviewActivity) {
    val statuses = if (activity.statusType == 0) {
        activity.statusPreviewViewModel.allStatuses
    } else {
        activity.statusPreviewViewModel.allSavedStatuses
    }
    // The observer is bound to the activity's lifecycle.
    statuses.value.await().observe(activity, StatusListObserver(activity))
}
