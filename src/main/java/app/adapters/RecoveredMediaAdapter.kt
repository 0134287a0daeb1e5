/*
 * Shows recovered media items in a RecyclerView, choosing a layout from the item's type value.
 * Images get a thumbnail. Voice and audio get an inline ExoPlayer. Videos and GIFs get a thumbnail
 * that opens a preview. Every other type gets a file row. Players are built lazily per position,
 * cached, and released when the list is replaced or the adapter is detached. The share, delete and
 * open buttons all go through the fragment field and MediaFileHelper, and they do nothing while
 * fragment is null.
 */
package app.adapters

import android.content.Context
import android.net.Uri
import android.text.format.Formatter
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.files.FileUtils
import app.images.ImageLoader
import com.google.android.exoplayer2.ui.PlayerView
import com.talredor.iquitos.mainapp.R
import com.talredor.iquitos.mainapp.ui.warm.fragments.RecoveredMediasFragment
import com.talredor.iquitos.warm.data.db.entities.WAMediaItem
import com.talredor.iquitos.warm.data.db.entities.WAMediaType
import de.hdodenhof.circleimageview.CircleImageView
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import java.text.SimpleDateFormat
import java.util.Locale

class RecoveredMediaAdapter(val context : Context?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * This list is only replaced as a whole, through updateMediaList, and indexes into it also
     * serve as keys for players.
     */
    var items : List<WAMediaItem> = emptyList()

    /**
     * The key is the adapter position, not the item, so a cached player belongs to whatever item
     * sits at that position until releasePlayers clears the map.
     */
    private val players = SparseArray<ExoPlayer>()

    var fragment : RecoveredMediasFragment? = null

    /**
     * Pauses every cached player except the given one, so that starting one row's
     * player pauses the rest. The comparison is by reference.
     */
    fun pauseOtherPlayers(player : Player?) {
        for (i in 0 until players.size()) {
            val playerHolder = players.valueAt(i)
            if (playerHolder != player)
                // Turning off playWhenReady pauses the player but keeps it loaded, so it can
                // resume from the same point.
                playerHolder.playWhenReady = false
        }
    }

    /**
     * Shows the given list in place of the current one.
     */
    fun updateMediaList(mediaItems: List<WAMediaItem>) {
        // This must come before the swap because cached players are keyed by positions in the old
        // list. If they were kept, a new item at the same position would be shown the old file's
        // player.
        releasePlayers()
        items = mediaItems
        // Every visible row is rebound, and audio rows then build fresh players.
        notifyDataSetChanged()
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // Because the map is cleared here, binding again after the adapter is reattached builds
        // new players.
        releasePlayers()
    }

    private fun releasePlayers() {
        // Released players must leave the map, because a bind reuses any entry it finds.
        for (i in 0 until players.size()) players.valueAt(i).release()
        players.clear()
    }

    override fun getItemCount() = items.size

    /**
     * The item's type value serves as the view type, so creation and binding switch on the same
     * integers. For example, a VIDEO item gets a VideoViewHolder with the video layout.
     */
    override fun getItemViewType(position: Int) = items[position].type.value

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) : RecyclerView.ViewHolder {

        // Any type not listed here, such as DOCUMENT or OTHER, falls through to else and gets a
        // FileViewHolder.
        return when (viewType) {
            WAMediaType.IMAGE.value, WAMediaType.WALLPAPER.value,
                    WAMediaType.STICKER.value, WAMediaType.PROFILE_PHOTO.value ->
                ImageViewHolder(
                    LayoutInflater.from(context).inflate(
                        R.layout.list_item_recovered_media_image, parent,
                        false
                    )
                )

            WAMediaType.VOICE.value, WAMediaType.AUDIO.value ->
                PlayerViewHolder(
                    LayoutInflater.from(context).inflate(
                        R.layout.list_item_recovered_media_audio, parent,
                        false
                    )
                )

            WAMediaType.VIDEO.value, WAMediaType.GIF.value ->
                VideoViewHolder(
                    LayoutInflater.from(context).inflate(
                        R.layout.list_item_recovered_media_vidoe, parent,
                        false
                    )
                )

            else ->
                FileViewHolder(
                    LayoutInflater.from(context).inflate(
                        R.layout.list_item_recovered_media_file, parent,
                        false
                    )
                )
        }

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This switches on the holder's own view type, so each cast matches the holder that was
        // created for that type.
        when (holder.itemViewType) {
            WAMediaType.IMAGE.value,
            WAMediaType.WALLPAPER.value,
            WAMediaType.STICKER.value,
            WAMediaType.PROFILE_PHOTO.value ->
                initImageViewHolder(holder as ImageViewHolder, items[position])

            // Audio rows also receive the position, which is the key for their cached player.
            WAMediaType.VOICE.value, WAMediaType.AUDIO.value ->
                initPlayerViewHolder(holder as PlayerViewHolder, items[position], position)

            WAMediaType.DOCUMENT.value,
            WAMediaType.OTHER.value,
            WAMediaType.VOICE.value,
            WAMediaType.AUDIO.value ->
                initFileViewHolder(holder as FileViewHolder, items[position])

            WAMediaType.VIDEO.value,
            WAMediaType.GIF.value ->
                initVideoViewHolder(holder as VideoViewHolder, items[position])
        }

    }

    /**
     * None of the holders keep view references; every binder looks its views up with findViewById
     * on each bind.
     */
    inner class ImageViewHolder(itemView : View) : RecyclerView.ViewHolder(itemView)

    private fun initImageViewHolder(holder : ImageViewHolder, mediaItem: WAMediaItem) {

        holder.itemView.findViewById<TextView>(R.id.textTitle).text = mediaItem.fullName
        /**
         * The "h:mm a" pattern shows only a 12-hour time with an AM/PM marker, such as 3:05 PM,
         * and no date.
         */
        holder.itemView.findViewById<TextView>(R.id.textTime).text = SimpleDateFormat("h:mm a", Locale.getDefault()).format(mediaItem.createdAt)
        ImageLoader.loadImage(
            holder.itemView.context, mediaItem.itemPath.path.orEmpty(),
            holder.itemView.findViewById(R.id.imageThumb)
        )

        /**
         * A tap calls the fragment's own startActivity, which takes a context and the item.
         */
        holder.itemView.findViewById<ImageView>(R.id.imageThumb)
            .setOnClickListener {
                fragment?.let { it.startActivity(it.requireContext(), mediaItem) }
            }


        holder.itemView.findViewById<CircleImageView>(R.id.btnShare)
            .setOnClickListener { fragment?.let { MediaFileHelper.shareFile(it, mediaItem) } }

        /**
         * The delete only happens if the user picks the "Delete" action in the message shown on
         * the fragment's layoutStatus.
         */
        holder.itemView.findViewById<CircleImageView>(R.id.btnDelete)
            .setOnClickListener {
                fragment?.let { fragment ->
                    MediaFileHelper.showMessageWithActions(
                        fragment, fragment.layoutStatus,
                        actionTitle = "Delete", action = { MediaFileHelper.deleteFile(fragment , mediaItem) }
                    )
                }
            }


    }


    inner class PlayerViewHolder(itemView : View) : RecyclerView.ViewHolder(itemView)

    private fun initPlayerViewHolder(holder : PlayerViewHolder, wAMediaItem: WAMediaItem, position: Int) {
        holder.itemView.findViewById<TextView>(R.id.textTitle).text = wAMediaItem.fullName
        holder.itemView.findViewById<TextView>(R.id.textTime).text = SimpleDateFormat("h:mm a", Locale.getDefault()).format(wAMediaItem.createdAt)

        /*
        Creating new player on demand
         */
        var mediaPlayer = players[position]
        /**
         * SparseArray returns null for a missing key, so the first bind at a position builds the
         * player and later binds reuse it.
         */
        if (mediaPlayer == null) {

            // With no context the player stays null and the PlayerView gets no player; the next
            // bind tries again.
            context?.let {ctx->
                mediaPlayer = ExoPlayer.Builder(ctx).build()
                val dataSourceFactory: DefaultDataSourceFactory =
                    DefaultDataSourceFactory(
                        ctx,
                        Util.getUserAgent(ctx, "auto_warm")
                    )

                // The source is a progressive source for the item's local file, opened through a
                // file Uri.
                val videoSource: ProgressiveMediaSource =
                    ProgressiveMediaSource.Factory(dataSourceFactory)
                        .createMediaSource(MediaItem.fromUri(Uri.fromFile(wAMediaItem.file)))
                mediaPlayer?.setMediaSource(videoSource)
                // Preparing starts loading, and playWhenReady false keeps it from playing until
                // the user starts it.
                mediaPlayer?.prepare()
                mediaPlayer?.playWhenReady = false
                // The player is cached before the listener is attached. A later bind at this
                // position reuses this player until the list is replaced.
                players.put(position, mediaPlayer)
                mediaPlayer?.addListener(PlaybackStateListener(this , mediaPlayer!!))
            }
        }

        /**
         * This is assigned on every bind, so a recycled view switches to the player for its
         * current position.
         */
        holder.itemView
            .findViewById<PlayerView>(R.id.playerView)
            .player = mediaPlayer

        holder.itemView.findViewById<CircleImageView>(R.id.btnShare)
            .setOnClickListener { fragment?.let { MediaFileHelper.shareFile(it, wAMediaItem) } }

        holder.itemView.findViewById<CircleImageView>(R.id.btnDelete)
            .setOnClickListener {
                fragment?.let { fragment ->
                    MediaFileHelper.showMessageWithActions(
                        fragment, fragment.layoutStatus,
                        actionTitle = "Delete", action = { MediaFileHelper.deleteFile(fragment , wAMediaItem) }
                    )
                }
            }

    }


    inner class VideoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * Binds a video or GIF row. The play or GIF badge is shown depending on the type, the
     * thumbnail is loaded from the file path, and tapping anywhere on the row opens the item
     * through the fragment.
     */
    fun initVideoViewHolder(holder: VideoViewHolder, wAMediaItem: WAMediaItem) {
        val context = holder.itemView.context

        /**
         * Both badges are set in each case because a recycled holder may still carry the other
         * type's visibility.
         */
        when (wAMediaItem.type.value) {
            WAMediaType.VIDEO.value ->{
                holder.itemView.findViewById<ImageView>(R.id.imagePlay).visibility = View.VISIBLE
                holder.itemView.findViewById<ImageView>(R.id.imageGif).visibility = View.GONE
            }
            WAMediaType.GIF.value ->{
                holder.itemView.findViewById<ImageView>(R.id.imagePlay).visibility = View.GONE
                holder.itemView.findViewById<ImageView>(R.id.imageGif).visibility = View.VISIBLE
            }
        }

        ImageLoader.loadImage(
            context, wAMediaItem.itemPath.path,
            holder.itemView.findViewById(R.id.imageVideoThumb)
        )

        /**
         * The holder's own context is used here, so this doesn't depend on the adapter's nullable
         * context.
         */
        holder.itemView.findViewById<ConstraintLayout>(R.id.videoItemRoot).setOnClickListener {
            fragment?.startActivity(requireContext = context, mediaItem = wAMediaItem)
        }

        holder.itemView.findViewById<TextView>(R.id.textTitle).text = wAMediaItem.fullName
        holder.itemView.findViewById<TextView>(R.id.textTime).text = SimpleDateFormat("h:mm a", Locale.getDefault()).format(wAMediaItem.createdAt)

        val btnShare = holder.itemView.findViewById<CircleImageView>(R.id.btnShare)
        btnShare.setOnClickListener { fragment?.let { MediaFileHelper.shareFile(it, wAMediaItem) } }

        val btnDelete = holder.itemView.findViewById<CircleImageView>(R.id.btnDelete)
        btnDelete.setOnClickListener {
            fragment?.let { fragment ->
                MediaFileHelper.showMessageWithActions(
                    fragment, fragment.layoutStatus,
                    actionTitle = "Delete", action = { MediaFileHelper.deleteFile(fragment , wAMediaItem) }
                )
            }
        }

    }



    inner class FileViewHolder(itemView : View) : RecyclerView.ViewHolder(itemView)

    fun initFileViewHolder(holder: FileViewHolder, wAMediaItem: WAMediaItem) {

        /**
         * The size is only read when itemPath is a regular file; a missing path or a directory
         * shows the formatted size of zero.
         */
        holder.itemView.findViewById<TextView>(R.id.textSize).text = Formatter.formatShortFileSize(holder.itemView.context, wAMediaItem.itemPath.takeIf { it.isFile }?.length() ?: 0L)
        holder.itemView.findViewById<TextView>(R.id.textTitle).text = wAMediaItem.fullName
        /**
         * The short text beside the title is the extension that FileUtils returns for the path.
         */
        holder.itemView.findViewById<TextView>(R.id.textPrefix).text = FileUtils.getFileExtension(wAMediaItem.itemPath.path)
        holder.itemView.findViewById<TextView>(R.id.textTime).text = SimpleDateFormat("h:mm a", Locale.getDefault()).format(wAMediaItem.createdAt)

        /**
         * A tap goes to RecoveredMediaClickListener, which sends audio to the preview activity and
         * opens any other file with DeviceUtils.
         */
        holder.itemView.findViewById<ConstraintLayout>(R.id.contentPlayer)
            .setOnClickListener(RecoveredMediaClickListener(wAMediaItem, this, holder))


        val btnShare = holder.itemView.findViewById<CircleImageView>(R.id.btnShare)
        btnShare.setOnClickListener { fragment?.let { MediaFileHelper.shareFile(it, wAMediaItem) } }

        val btnDelete = holder.itemView.findViewById<CircleImageView>(R.id.btnDelete)
        btnDelete.setOnClickListener {
            fragment?.let { fragment ->
                MediaFileHelper.showMessageWithActions(
                    fragment, fragment.layoutStatus,
                    actionTitle = "Delete", action = { MediaFileHelper.deleteFile(fragment , wAMediaItem) }
                )
            }
        }

    }

}
