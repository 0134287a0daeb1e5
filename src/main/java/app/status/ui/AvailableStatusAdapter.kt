/*
 * Shows ImageItem statuses as preview rows in a RecyclerView and, on tap, hands the row's current
 * position to AvailableStatusClickListener to open the preview. `statuses` must be assigned before
 * the list is laid out, and taps do nothing until `fragment` is set. StatusDiffCallback lets
 * DiffUtil match rows across two lists by name.
 */
package app.status.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.ImagePreviewBindingBase
import app.coroutines.ViewBinder
import com.talredor.iquitos.mainapp.R
import model.ImageItem
import com.talredor.iquitos.mainapp.ui.status.fragments.AvailableStatusFragment

class AvailableStatusAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Being lateinit, any read before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var statuses: List<ImageItem>
    public var fragment: AvailableStatusFragment? = null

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
        // Each bind attaches a fresh listener that reads the row's current position when clicked,
        // which overwrites the one left by the row's previous item.
        imagePreviewBindingBase.container.setOnClickListener { view ->
            val currentPosition = holder.adapterPosition
            // adapterPosition is NO_POSITION when the holder no longer maps to an item, e.g. after
            // its item was removed, so the tap is dropped rather than indexing statuses with -1.
            if (currentPosition != RecyclerView.NO_POSITION) {
                AvailableStatusClickListener(this, currentPosition).onClick(view)
            }
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The cast throws ClassCastException if the inflated binding is not an
        // ImagePreviewBindingBase.
        return ViewHolder(ViewBinder.inflate(R.layout.item_image_preview, LayoutInflater.from(viewGroup.context), viewGroup) as ImagePreviewBindingBase)
    }

    inner class ViewHolder(val binding: ImagePreviewBindingBase) : RecyclerView.ViewHolder(binding.root)

    /**
     * Two items with the same name but a different type count as the same row with changed
     * contents, so DiffUtil rebinds it instead of removing and re-inserting it.
     */
    class StatusDiffCallback(private val oldList: List<ImageItem>, private val newList: List<ImageItem>) : DiffUtil.Callback() {
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return this.oldList.get(oldItemPosition) == this.newList.get(newItemPosition)
        }

        // Items are the same when they refer to the same status name
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return this.oldList.get(oldItemPosition).name == this.newList.get(newItemPosition).name
        }

        override fun getNewListSize(): Int {
            return this.newList.size
        }

        override fun getOldListSize(): Int {
            return this.oldList.size
        }
    }
}
