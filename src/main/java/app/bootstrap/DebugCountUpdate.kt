package app.bootstrap

import com.talredor.iquitos.mainapp.DebugActivity
import kotlinx.coroutines.CoroutineScope

/**
 * Shows the activity's current inserted count in its count label.
 */
class DebugCountUpdate(
    val activity: DebugActivity,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Sets the label text directly, so this must run on the main thread.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val activity = this.activity
        activity.binding.countTextView.text = activity.insertedCount.toString()
    }
}
