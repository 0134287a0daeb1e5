/*
 * Maps a fixed media category name to its localized label from string resources.
 */
package app.support

import android.content.Context
import com.talredor.iquitos.mainapp.R

class MediaLabels {

    companion object {
        fun getMediaLabel(context: Context, mediaName: String): String {
            // Matching is exact and case-sensitive, so "images" or any unknown name gets the
            // "others" label.
            return when (mediaName) {
                "Images" -> context.getString(R.string.images)
                "Gifs" -> context.getString(R.string.gifs)
                "Voice Notes" -> context.getString(R.string.voice_notes)
                "Video" -> context.getString(R.string.video)
                "Audio" -> context.getString(R.string.audio)
                "WallPaper"-> context.getString(R.string.wallpaper)
                "Documents"-> context.getString(R.string.documents)
                else -> context.getString(R.string.others)
            }
        }
    }
}
