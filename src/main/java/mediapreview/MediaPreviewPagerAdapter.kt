package mediapreview

import android.content.Context
import android.net.Uri
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.coroutines.ViewBindingUtils
import app.player.binding.ButtonFileBinding
import app.player.binding.PlayerFileBinding
import app.player.binding.ZoomFileBinding
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.talredor.iquitos.mainapp.R
import media.MediaFileItem
import media.MediaType

/**
 * Pages of the media preview: images zoom, videos and audio play, other files open in another app.
 */
class MediaPreviewPagerAdapter(
    val context: Context,
    var mediaFiles: List<MediaFileItem>
) : RecyclerView.Adapter<MediaPreviewPagerAdapter.PageHolder>() {

    /**
     * Players of the pages bound so far, by position.
     */
    val holders = SparseArray<PlayerHolder>()

    /**
     * Turning to another page pauses every player.
     */
    val pageChangeListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            for (i in 0 until holders.size()) {
                holders.valueAt(i).setPlayWhenReady(false)
            }
        }
    }

    class PlayerHolder(val player: ExoPlayer) {
        fun release() = player.release()

        fun setPlayWhenReady(playWhenReady: Boolean) {
            player.playWhenReady = playWhenReady
        }
    }

    class PageHolder(val binding: ViewBindingUtils) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount() = mediaFiles.size

    override fun getItemViewType(position: Int) = when (mediaFiles[position].mediaType) {
        MediaType.IMAGE -> VIEW_TYPE_IMAGE
        MediaType.VIDEO, MediaType.GIF, MediaType.AUDIO -> VIEW_TYPE_PLAYER
        else -> VIEW_TYPE_FILE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageHolder {
        val inflater = LayoutInflater.from(parent.context)
        return PageHolder(
            when (viewType) {
                VIEW_TYPE_IMAGE -> ZoomFileBinding(inflater.inflate(R.layout.page_media_image, parent, false))
                VIEW_TYPE_PLAYER -> PlayerFileBinding(inflater.inflate(R.layout.page_media_player, parent, false))
                else -> ButtonFileBinding(inflater.inflate(R.layout.page_media_file, parent, false))
            }
        )
    }

    override fun onBindViewHolder(holder: PageHolder, position: Int) {
        val item = mediaFiles[position]
        when (val binding = holder.binding) {
            is ZoomFileBinding -> binding.setItem(item)
            is PlayerFileBinding -> {
                binding.setItem(item)
                val playerHolder = holders[position] ?: PlayerHolder(ExoPlayer.Builder(context).build()).also {
                    it.player.setMediaItem(MediaItem.fromUri(Uri.fromFile(item.file)))
                    it.player.prepare()
                    holders.put(position, it)
                }
                binding.playerView.player = playerHolder.player
            }
            is ButtonFileBinding -> {
                binding.setItem(item)
                binding.button.setOnClickListener(OpenMediaFileClickListener(this, position))
            }
        }
    }

    companion object {
        const val VIEW_TYPE_IMAGE = 0
        const val VIEW_TYPE_PLAYER = 1
        const val VIEW_TYPE_FILE = 2
    }
}
