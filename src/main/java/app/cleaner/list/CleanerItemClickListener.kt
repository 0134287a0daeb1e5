/*
 * Handles a tap on a cleaner category card. At click time it reads the row's folder item from the
 * adapter. If the adapter's fragment is set and attached, it starts CleanerActivity with the
 * item's category from MediaCategories.defaultCategories as the "EXTRA_TYPE" extra.
 */
package app.cleaner.list

import android.content.Intent
import android.view.View
import app.media.categories.MediaCategories
import com.talredor.iquitos.mainapp.ui.cleaner.activities.CleanerActivity
import com.telriro.premiumhelper.PremiumHelper

class CleanerItemClickListener(val adapter: CleanerAdapter, val i: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        val fragment = adapter.fragment
        // A null fragment makes the tap do nothing.
        if (fragment != null) {
            val fileDetail = adapter.items[i]
            if (fragment.isAdded) {
                PremiumHelper.Companion.getInstance().f()

                val intent = Intent(fragment.context, CleanerActivity::class.java)

                intent.putExtra(
                    "EXTRA_TYPE",
                    MediaCategories.defaultCategories[fileDetail.type]
                )
                fragment.startActivity(intent)
            }
        }
    }
}
