package app.adapters

import android.view.View
import com.google.android.material.snackbar.Snackbar
import com.talredor.iquitos.mainapp.R
import com.talredor.iquitos.mainapp.ui.warm.fragments.RecoveredMediasFragment
import com.talredor.iquitos.warm.data.db.entities.WAMediaItem

/**
 * The share and delete actions of the recovered-media rows.
 */
object MediaFileHelper {

    fun shareFile(fragment: RecoveredMediasFragment, mediaItem: WAMediaItem) {
        fragment.shareMedia(mediaItem)
    }

    /**
     * Shows a message on the given view with one action button.
     */
    fun showMessageWithActions(
        fragment: RecoveredMediasFragment,
        view: View,
        actionTitle: String,
        action: () -> Unit
    ) {
        Snackbar.make(view, fragment.getString(R.string.media_delete_message), Snackbar.LENGTH_LONG)
            .setAction(actionTitle) { action() }
            .show()
    }

    fun deleteFile(fragment: RecoveredMediasFragment, mediaItem: WAMediaItem) {
        fragment.onActionDelete(mediaItem)
    }
}
