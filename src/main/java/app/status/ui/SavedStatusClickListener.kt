/*
 * Opens StatusPreviewActivity for one saved status from the adapter's fragment, passing the status
 * name and type 1 as extras.
 */
package app.status.ui

import android.content.Intent
import android.view.View
import com.talredor.iquitos.mainapp.ui.status.preview.StatusPreviewActivity

class SavedStatusClickListener(private val savedStatusAdapter: SavedStatusAdapter, private val position: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val savedStatusFragment = this@SavedStatusClickListener.savedStatusAdapter.fragment
        // Without a fragment there is no context to start from, so the tap is ignored.
        if (savedStatusFragment != null) {
            // Uses the bind-time position against the list held at click time.
            val item = this@SavedStatusClickListener.savedStatusAdapter.statuses[this@SavedStatusClickListener.position]
            val intent = Intent(savedStatusFragment.context, StatusPreviewActivity::class.java)
            intent.putExtra("EXTRA_STATUS_NAME", item.name)
            intent.putExtra("EXTRA_STATUS_TYPE", 1)
            savedStatusFragment.startActivity(intent)
        }
    }
}
