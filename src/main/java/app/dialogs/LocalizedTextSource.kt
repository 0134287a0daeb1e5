/*
 * Single TextSource that looks up its title and description strings on every call, so the text
 * follows the locale of the given context.
 */
package app.dialogs

import android.content.Context
import com.talredor.iquitos.mainapp.R

object LocalizedTextSource : TextSource() {
    override fun getTitle(context: Context): String = context.getString(R.string.thumb_saver_dialog_title)
    override fun getDescription(context: Context): String =
        context.getString(R.string.thumb_saver_dialog_description)
}
