/*
 * Awaits the view model's deferred media list, then observes it with the activity as owner through
 * a ListChangeObserver.
 */
package app.chat

import app.status.listeners.ListChangeObserver
import com.talredor.iquitos.mainapp.ui.warm.activities.RecoveredMediaPreviewActivity

suspend fun recoveredMediaBindCoroutine(activity: RecoveredMediaPreviewActivity) {
    val medias = activity.viewModel.knownMediasAsync.await()
    medias.observe(activity, ListChangeObserver(1, activity))
}
