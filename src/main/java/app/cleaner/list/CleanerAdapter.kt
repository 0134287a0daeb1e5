/*
 * Shows one card per CleanerFolderItem in a RecyclerView. Each card has the folder's file count, a
 * category label, the total size in short units, and a circular icon whose fill, border and
 * drawable follow the item's FileType. The owner assigns items and fragment. The adapter only
 * reads them, so whoever replaces items must notify the adapter. A tap creates a
 * CleanerItemClickListener holding this adapter and the row index, and that listener reads
 * fragment and items back from here.
 */
package app.cleaner.list

import android.content.Context
import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import app.cleaner.CleanerFolderItem
import app.cleaner.FileType
import app.media.categories.MediaCategories
import androidx.core.content.ContextCompat as ColorCompat
import app.support.MediaLabels
import com.talredor.iquitos.mainapp.R
import com.talredor.iquitos.mainapp.ui.cleaner.fragments.CleanerFragment
import de.hdodenhof.circleimageview.CircleImageView

/**
 * context may be null. In that case the count and size texts are set to null, which leaves those
 * TextViews empty.
 */
class CleanerAdapter(val context: Context?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Read by CleanerItemClickListener when a card is tapped; while it is null, taps start
     * nothing.
     */
    var fragment: CleanerFragment? = null
    /**
     * Row positions index straight into this list, and assigning a new list does not refresh the
     * view by itself.
     */
    var items: List<CleanerFolderItem> = emptyList()

    override fun getItemCount(): Int {
        return items.size
    }

    public override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        // The cast holds because onCreateViewHolder returns a CleanerItemHolder for every view
        // type.
        val itemHolder = holder as CleanerItemHolder
        val folderFile = items[i]

        // The count is inserted as text into the cleaner_section_description string resource.
        val fileCount: String? =
            context?.getString(R.string.cleaner_section_description, folderFile.count.toString())
        itemHolder.countView.text = fileCount

        // The label goes through MediaCategories.defaultCategories by FileType; a type missing
        // from that map falls back to an empty key.
        val fileName: String =
            MediaLabels.getMediaLabel(itemHolder.nameView.context, MediaCategories.defaultCategories[folderFile.type] ?: "")
        itemHolder.nameView.text = fileName
        // formatShortFileSize rounds to one short unit, e.g. 1,536,000 bytes shows as roughly "1.5
        // MB" inside the cleaner_storage_info string.
        val fileSize: String? = context?.getString(
            R.string.cleaner_storage_info,
            Formatter.formatShortFileSize(context, folderFile.size).toString()
        )
        itemHolder.sizeView.text = fileSize
        // Fill and border use the same mapping so the ring matches the disc. For example,
        // WALLPAPER gets red_700 for both, while GIF is not listed and falls to colorAccent.
        itemHolder.iconView.setCircleBackgroundColor(
            ColorCompat.getColor(
                itemHolder.iconView.context,
                when (folderFile.type) {
                    FileType.IMAGE -> R.color.cyan_600
                    FileType.VIDEO -> R.color.dark_blue
                    FileType.AUDIO -> R.color.yellow_800
                    FileType.DOCUMENT -> R.color.blue_700
                    FileType.WALLPAPER -> R.color.red_700
                    else -> R.color.colorAccent
                }
            )
        )
        // This mapping must stay in step with the background mapping above, or ring and fill
        // colours will differ.
        itemHolder.iconView.setBorderColor(
            ColorCompat.getColor(
                itemHolder.iconView.context,
                when (folderFile.type) {
                    FileType.IMAGE -> R.color.cyan_600
                    FileType.VIDEO -> R.color.dark_blue
                    FileType.AUDIO -> R.color.yellow_800
                    FileType.DOCUMENT -> R.color.blue_700
                    FileType.WALLPAPER -> R.color.red_700
                    else -> R.color.colorAccent
                }
            )
        )
        // The drawable mapping differs from the colour mapping: GIF has its own icon, while
        // WALLPAPER falls to ic_category.
        itemHolder.iconView.setImageResource(
            when (folderFile.type) {
                FileType.IMAGE -> R.drawable.ic_image
                FileType.VIDEO -> R.drawable.ic_video
                FileType.AUDIO -> R.drawable.ic_play_list
                FileType.DOCUMENT -> R.drawable.ic_upload
                FileType.GIF -> R.drawable.ic_gif
                else -> R.drawable.ic_category
            }
        )
        // The listener keeps the index, not the item, and looks it up in items only when tapped.
        // The index therefore stays correct only while items is unchanged since this bind.
        val onClickListener = CleanerItemClickListener(this, i)
        itemHolder.cardView.setOnClickListener(onClickListener)
    }

    /**
     * Every row uses the same layout, so the view type i is not consulted.
     */
    override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
        val inflate: View =
            LayoutInflater.from(context).inflate(R.layout.cleaner_file_item, parent, false)
        val itemHolder = CleanerItemHolder(inflate)
        itemHolder.nameView = inflate.findViewById<TextView>(R.id.file_name_view)
        itemHolder.sizeView = inflate.findViewById<TextView>(R.id.file_size_view)
        itemHolder.countView = inflate.findViewById<TextView>(R.id.file_count_view)
        itemHolder.iconView = inflate.findViewById<CircleImageView>(R.id.file_type_icon_view)
        itemHolder.cardView = inflate.findViewById<CardView>(R.id.folder_item_card_view)
        return itemHolder
    }

    /**
     * Its views are lateinit and are assigned straight after construction in onCreateViewHolder;
     * reading one earlier throws UninitializedPropertyAccessException.
     */
    inner class CleanerItemHolder(view: View) : RecyclerView.ViewHolder(view) {
        lateinit var nameView: TextView
        lateinit var sizeView: TextView
        lateinit var countView: TextView
        lateinit var iconView: CircleImageView
        lateinit var cardView: CardView
    }
}
