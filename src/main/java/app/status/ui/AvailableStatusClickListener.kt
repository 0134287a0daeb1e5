/*
 * Opens StatusPreviewActivity for one available status from the adapter's fragment, passing the
 * status name and type 0 as extras.
 */
package app.status.ui

import android.content.Intent
import android.view.View
import com.talredor.iquitos.mainapp.ui.status.preview.StatusPreviewActivity

/**
 * Takes the row's adapter position when it is clicked and reads `statuses` then.
 */
class AvailableStatusClickListener(private val availableStatusAdapter: AvailableStatusAdapter, private val position: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val availableStatusFragment = this@AvailableStatusClickListener.availableStatusAdapter.fragment
        if (availableStatusFragment != null) {
            // Indexes statuses as it is at click time, so the position must still be in range of
            // the current list.
            val item = this@AvailableStatusClickListener.availableStatusAdapter.statuses[this@AvailableStatusClickListener.position]
            val intent = Intent(availableStatusFragment.context, StatusPreviewActivity::class.java)
            intent.putExtra("EXTRA_STATUS_NAME", item.name)
            // Type 0 marks an available status; SavedStatusClickListener sends 1.
            intent.putExtra("EXTRA_STATUS_TYPE", 0)
            availableStatusFragment.startActivity(intent)
        }
    }
}
