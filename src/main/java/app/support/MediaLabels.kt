package app.support

import android.content.Context

class MediaLabels {

    companion object {
        /**
         * Keys are fixed English media names; any other name, including differently cased ones,
         * gets the fallback label.
         */
        fun getMediaLabel(context: Context, mediaName: String): String {
            return when (mediaName) {
                "Images" -> context.getString(2131951962)
                "Gifs" -> context.getString(2131951928)
                "Voice Notes" -> context.getString(2131952520)
                "Video" -> context.getString(2131952518)
                "Audio" -> context.getString(2131951694)
                "WallPaper"-> context.getString(2131952521)
                "Documents"-> context.getString(2131951824)
                else -> context.getString(2131952245)
            }
        }
    }
}
