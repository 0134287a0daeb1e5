package mediaadapters

import android.content.Context
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.coroutines.ViewBindingUtils
import app.player.binding.ButtonInfoFileBinding
import app.player.binding.PlayerInfoFileBinding
import app.player.binding.ZoomInfoFileBinding
import app.status.ui.ImageTouchListener
import app.status.ui.OpenStatusFileClickListener
import app.status.ui.PageSelectedListener
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.ortiz.touchview.TouchImageView
import com.talredor.iquitos.mainapp.R
import model.ImageItem

/**
 * Pages of the status preview: a zoomable picture for an image (type 0), a player for a video
 * (type 1), an "open" button for any other file.
 */
class MediaPreviewViewPagerAdapter(val context: Context, var items: List<ImageItem>) :
    RecyclerView.Adapter<MediaPreviewViewPagerAdapter.PageHolder>() {

    /** The players of the video pages bound so far, by position. */
    val holders = SparseArray<ExoPlayer>()

    /** Pauses every video when another page is selected. */
    val pageChangeCallback = PageSelectedListener(this)

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = items[position].type

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding: ViewBindingUtils = when (viewType) {
            0 -> inflater.inflate(R.layout.page_media_image, parent, false).let {
                ZoomInfoFileBinding(it, ViewBindingUtils.mapBindings(it, 2, null)[1] as TouchImageView)
            }
            1 -> PlayerInfoFileBinding(inflater.inflate(R.layout.page_media_player, parent, false))
            else -> ButtonInfoFileBinding(inflater.inflate(R.layout.page_media_file, parent, false))
        }
        return PageHolder(binding)
    }

    override fun onBindViewHolder(holder: PageHolder, position: Int) {
        val item = items[position]
        when (val binding = holder.binding) {
            is ZoomInfoFileBinding -> {
                binding.setItem(item)
                binding.zoomView.setOnTouchListener(ImageTouchListener(binding.zoomView))
            }
            is PlayerInfoFileBinding -> {
                binding.setItem(item)
                binding.playerView.player?.let { old ->
                    val index = holders.indexOfValue(old as? ExoPlayer)
                    if (index >= 0) holders.removeAt(index)
                    old.release()
                }
                holders.get(position)?.release()
                val player = ExoPlayer.Builder(context).build()
                player.setMediaItem(MediaItem.fromUri(item.path))
                player.prepare()
                binding.playerView.player = player
                holders.put(position, player)
            }
            is ButtonInfoFileBinding -> {
                binding.setItem(item)
                binding.button.setOnClickListener(OpenStatusFileClickListener(this, position))
            }
        }
        holder.binding.executePendingBindings()
    }

    class PageHolder(val binding: ViewBindingUtils) : RecyclerView.ViewHolder(binding.root)
}
