/*
 * Shows saved ImageItem statuses as preview rows in a RecyclerView, the same way as the available
 * list, and opens a tapped row through SavedStatusClickListener. `statuses` must be assigned
 * before the list is laid out, and taps do nothing until `fragment` is set.
 */
package app.status.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ImagePreviewBindingBase
import app.coroutines.ViewBinder
import com.talredor.iquitos.mainapp.R
import model.ImageItem
import com.talredor.iquitos.mainapp.ui.status.fragments.SavedStatusFragment

class SavedStatusAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    lateinit var statuses: List<ImageItem>
    public var fragment: SavedStatusFragment? = null

    override fun getItemCount(): Int {
        return this.statuses.size
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as ViewHolder
        val statusModel = this.statuses.get(position)
        val imagePreviewBindingBase = holder.binding
        imagePreviewBindingBase.bind(statusModel)
        // The badge is only shown for statuses of type 1
        imagePreviewBindingBase.statusBadge.visibility = if (this.statuses.get(position).type == 1) View.VISIBLE else View.GONE
        // The listener keeps the position given to this bind; it is replaced only when the row is
        // bound again.
        imagePreviewBindingBase.container.setOnClickListener(SavedStatusClickListener(this, position))
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Every view type uses the same row layout.
        return ViewHolder(ViewBinder.inflate(R.layout.item_image_preview, LayoutInflater.from(viewGroup.context), viewGroup) as ImagePreviewBindingBase)
    }

    inner class ViewHolder(val binding: ImagePreviewBindingBase) : RecyclerView.ViewHolder(binding.root)
}
