/*
 * Lists the files of one category in a RecyclerView with one of two layouts, chosen by the
 * adapter-wide fileType rather than per row. Image, wallpaper, video and GIF types get a media
 * tile with a Glide thumbnail, a checkbox, and a play badge for video and GIF. Every other type
 * gets a file row with name, size, extension, modification time and a type icon. Selection state
 * lives in each CleanerFileDetail.isSelected and is handed to the checked-change listeners along
 * with this adapter. onCreateViewHolder and onBindViewHolder test the same four types, so the
 * holder cast in binding matches what was created.
 */
package app.cleaner.list

import android.content.Context
import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import app.cleaner.CleanerFileDetail
import app.cleaner.FileType
import androidx.core.content.ContextCompat as ColorCompat
import app.support.StorageUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.talredor.iquitos.mainapp.R
import com.talredor.iquitos.mainapp.ui.cleaner.fragments.CleanerFilesFragment
import de.hdodenhof.circleimageview.CircleImageView
import java.util.NoSuchElementException

/**
 * fileType must equal the value of some FileType, or getItemViewType throws on the first layout
 * pass.
 */
class CleanerFilesAdapter(val context: Context?, val fileType: Int) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var fragment: CleanerFilesFragment? = null
    /**
     * Indexed directly by position; replacing the list does not notify the RecyclerView.
     */
    var items: List<CleanerFileDetail> = emptyList()

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The position is ignored. The method scans FileType.values for an entry whose value equals
     * fileType and returns that value, so every row shares one type: with fileType equal to
     * FileType.VIDEO.value, rows 0 and 50 both return it. No match throws NoSuchElementException.
     */
    override fun getItemViewType(i: Int): Int {
        val itemViewType: Int = fileType
        for (type in FileType.values()) {
            if (type.value == itemViewType) {
                return type.value
            }
        }
        throw NoSuchElementException("Array contains no element matching the predicate.")
    }

    public override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        val itemViewType: Int = getItemViewType(i)
        val valueOf: Int = FileType.IMAGE.value
        val mContext: Context? = context
        // These four types must match the media branch in onCreateViewHolder, or the cast to
        // MediaItemHolder fails.
        if (itemViewType == valueOf || itemViewType == FileType.WALLPAPER.value || itemViewType == FileType.VIDEO.value || itemViewType == FileType.GIF.value) {
            val mediaHolder: MediaItemHolder = holder as MediaItemHolder
            val fileDetail: CleanerFileDetail = items[i]
            // A non-empty documentUri is loaded in preference to filePath, and the same string is
            // later handed to the click listener.
            val fileUri: String =
                if (fileDetail.documentUri.length > 0) fileDetail.documentUri else fileDetail.filePath
            // Glide shows the new_logo drawable as a thumbnail until the real image arrives, then
            // cross-fades. With a null context no load is started.
            if (mContext != null) {
                Glide.with(mContext).load(fileUri)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .thumbnail(
                        Glide.with(mContext).load(R.drawable.new_logo)
                    ).into(mediaHolder.thumbnailView)
            }
            mediaHolder.thumbnailView.setOnClickListener(MediaClickListener(this, fileUri))
            // 0 and 8 are View.VISIBLE and View.GONE, so the play badge shows for video and GIF
            // only.
            mediaHolder.playIconView.visibility =
                if (getItemViewType(i) == FileType.VIDEO.value || getItemViewType(i) == FileType.GIF.value) 0 else 8
            // The old listener is detached before isChecked is restored. Otherwise a recycled
            // holder would fire the previous row's listener and change that other item's
            // selection.
            mediaHolder.checkBox.setOnCheckedChangeListener(null)
            mediaHolder.checkBox.isChecked = fileDetail.isSelected
            mediaHolder.checkBox.setOnCheckedChangeListener(MediaCheckedListener(this, mediaHolder, fileDetail))
            return
        }
        // Types outside the media set were created as FileItemHolder by onCreateViewHolder, so
        // this cast matches.
        val fileHolder: FileItemHolder = holder as FileItemHolder
        val fileDetail2: CleanerFileDetail = items[i]
        fileHolder.nameView.text = fileDetail2.fileName
        fileHolder.sizeView.setText(
            Formatter.formatShortFileSize(mContext, fileDetail2.fileSize)
        )
        // pathView shows the extension, not a path.
        fileHolder.pathView.text = fileDetail2.extension
        // The date view gets lastModified's plain toString form, with no date formatting.
        fileHolder.countView.text = fileDetail2.lastModified.toString()
        fileHolder.iconView.setImageResource(StorageUtils.getFileIconRes(fileDetail2.extension))
        // The icon resource id is also the text colour; the unknown-file drawable takes grey.
        mContext?.let {
            ColorCompat.getColor(
                it,
                StorageUtils.getFileIconRes(fileDetail2.extension).takeIf { res -> res != R.drawable.file_unkown } ?: R.color.grey
            )
        }?.let { fileHolder.pathView.setTextColor(it) }
        fileHolder.checkBox.setOnCheckedChangeListener(null)
        fileHolder.checkBox.isChecked = fileDetail2.isSelected
        fileHolder.checkBox.setOnCheckedChangeListener(FileCheckedListener(this, fileHolder, fileDetail2))
        // The card click carries the whole file detail rather than a position.
        val fileClickListener = FileClickListener(this, fileDetail2)
        fileHolder.cardView.setOnClickListener(fileClickListener)
    }

    /**
     * i is the value from getItemViewType, which is always fileType here. The four media types
     * inflate media_item and all others inflate cleaner_files_item.
     */
    override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
        val valueOf: Int = FileType.IMAGE.value
        val mContext: Context? = context
        if (i == valueOf || i == FileType.WALLPAPER.value || i == FileType.VIDEO.value || i == FileType.GIF.value
        ) {
            val inflate: View =
                LayoutInflater.from(mContext).inflate(R.layout.media_item, parent, false)
            val mediaHolder = MediaItemHolder(inflate)
            mediaHolder.thumbnailView = inflate.findViewById(R.id.thumbnail_view)
            inflate.findViewById<CardView>(R.id.folder_item_card_view)
            mediaHolder.checkBox = inflate.findViewById(R.id.item_check_box)
            mediaHolder.playIconView = inflate.findViewById(R.id.video_play_icon_view)
            return mediaHolder
        }
        val inflate2: View =
            LayoutInflater.from(mContext).inflate(R.layout.cleaner_files_item, parent, false)
        // countView is bound to file_date_view, which is where onBindViewHolder writes
        // lastModified.
        val fileHolder = FileItemHolder(inflate2)
        fileHolder.nameView = inflate2.findViewById(R.id.file_name_view)
        fileHolder.sizeView = inflate2.findViewById(R.id.file_size_view)
        fileHolder.pathView = inflate2.findViewById(R.id.file_path_view)
        fileHolder.countView = inflate2.findViewById(R.id.file_date_view)
        fileHolder.cardView = inflate2.findViewById(R.id.folder_item_card_view)
        fileHolder.checkBox = inflate2.findViewById(R.id.item_check_box)
        fileHolder.iconView = inflate2.findViewById(R.id.file_type_icon_view)
        inflate2.findViewById<ImageView>(R.id.arrow_view)
        return fileHolder
    }

    /**
     * Every lateinit view is assigned by onCreateViewHolder before the holder is returned.
     */
    inner class FileItemHolder(view: View) : RecyclerView.ViewHolder(view) {
        lateinit var nameView: TextView
        lateinit var sizeView: TextView
        lateinit var pathView: TextView
        lateinit var countView: TextView
        lateinit var cardView: CardView
        lateinit var checkBox: CheckBox
        lateinit var iconView: CircleImageView
    }

    /**
     * Only the thumbnail, checkbox and play badge are kept for media tiles.
     */
    inner class MediaItemHolder(view: View) : RecyclerView.ViewHolder(view) {
        lateinit var thumbnailView: ImageView
        lateinit var checkBox: CheckBox
        lateinit var playIconView: ImageView
    }
}
