/*
 * Opens a file row's item when it is tapped. If its mediaType is AUDIO, the item goes to
 * RecoveredMediaPreviewActivity with its id under "EXTRA_MEDIA_ID". Any other type is passed to
 * DeviceUtils.openFile with the item's path.
 */
package app.adapters

import android.content.Intent
import android.view.View
import media.MediaType
import app.support.DeviceUtils
import com.talredor.iquitos.mainapp.ui.warm.activities.RecoveredMediaPreviewActivity
import com.talredor.iquitos.warm.data.db.entities.WAMediaItem

class RecoveredMediaClickListener(
    private val mediaItem: WAMediaItem,
    private val adapter: RecoveredMediaAdapter,
    private val holder: RecoveredMediaAdapter.FileViewHolder
) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (mediaItem.mediaType == MediaType.AUDIO)
            // With a null adapter context the tap does nothing for audio.
            adapter.context?.let {
                it.startActivity(
                    Intent(it , RecoveredMediaPreviewActivity::class.java)
                        .putExtra("EXTRA_MEDIA_ID" , mediaItem.id)
                )
            }
        else
            DeviceUtils.openFile(holder.itemView.context, mediaItem.itemPath.path)
    }

}
