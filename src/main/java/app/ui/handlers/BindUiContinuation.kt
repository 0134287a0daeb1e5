package app.ui.handlers

import com.talredor.iquitos.mainapp.ui.status.preview.StatusPreviewActivity

/**
 * The status type selects the list: 0 for images, any other value for videos.
 */
suspend fun bindUiContinuation(activity: StatusPreviewActivity) {
    val statuses = if (activity.getStatusType() == 0) {
        activity.statusPreviewViewModel.imageStatuses
    } else {
        activity.statusPreviewViewModel.videoStatuses
    }
    // The observer is bound to the activity's lifecycle.
    statuses.await().observe(activity, StatusListObserver(activity))
}
