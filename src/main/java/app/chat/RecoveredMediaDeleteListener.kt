/*
 * Dialog button callback that starts deleting its media item, ignoring both arguments.
 */
package app.chat

import android.content.DialogInterface
import com.talredor.iquitos.mainapp.ui.warm.activities.RecoveredMediaPreviewActivity
import com.talredor.iquitos.warm.data.db.entities.WAMediaItem
import kotlinx.coroutines.launch

class RecoveredMediaDeleteListener(
    private val activity: RecoveredMediaPreviewActivity,
    private val item: WAMediaItem
) : (DialogInterface, Int) -> Unit {
    override fun invoke(dialog: DialogInterface, p2: Int) {
        // Uses the activity as coroutine scope, so the handler returns before deletion ends.
        activity.launch { recoveredMediaDeleteCoroutine(activity, item) }
    }
}
