/*
 * Base screen that pages through a list of media files in a ViewPager2 and keeps the players held
 * by its pager adapter in step with the activity lifecycle. onCreate binds the views, builds the
 * adapter over mediaFiles and wires the share, secret and action buttons. It must run before
 * updateMediaFiles, onPause or onDestroy, which all read the lateinit adapter. updateMediaFiles
 * swaps the list, releases and forgets every held player, then reloads the pages and may jump to a
 * position. onPause only stops playback, while onDestroy releases each player.
 */
package mediapreview

import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import base.BaseActivity
import app.callbacks.ClickDispatcher2
import com.telriro.ads.banner.PhShimmerBannerAdView
import androidx.core.view.ViewCompat
import app.player.binding.MediaPreviewBinding
import app.config.PaddingInsetsValidator
import media.MediaFileItem
import androidx.activity.enableEdgeToEdge
import views.ViewFinder
import com.talredor.iquitos.mainapp.R

abstract class MediaPreviewActivity : BaseActivity() {

    /**
     * Created in onCreate; its holders collection maps pages to player holders and is walked by
     * index with keyAt and valueAt.
     */
    lateinit var mediaPreviewViewPagerAdapter: MediaPreviewPagerAdapter

    /**
     * Set once a position has been applied, so later calls with onlyFirstTime true leave the
     * current page alone.
     */
    var positionRestored = false

    lateinit var binding: MediaPreviewBinding

    /**
     * Starts empty, so the adapter built in onCreate has no pages until updateMediaFiles supplies
     * a list.
     */
    var mediaFiles: List<MediaFileItem> = emptyList()

    companion object {
        const val INITIAL_POSITION = 0
    }

    fun updateMediaFiles(mediaFileList: List<MediaFileItem>, position: Int?, onlyFirstTime: Boolean) {
        this.mediaFiles = mediaFileList
        val adapter = mediaPreviewViewPagerAdapter
        adapter.mediaFiles = mediaFileList

        // Release the players of the old items before reloading the pages.
        val heldHolders = adapter.holders
        val len = heldHolders.size()

        for (i in 0 until len) {
            val behindHolder = heldHolders.keyAt(i)
            val holder = heldHolders.valueAt(i)
            holder.release()
        }

        // Emptied only after the loop, so every holder is released before it is dropped from the
        // collection.
        heldHolders.clear()

        // Rebuilds every page from the new list, since no item-level changes are reported.
        adapter.notifyDataSetChanged()

        // With position 3 and onlyFirstTime true, the first call jumps to page 3 and sets the
        // flag, and a second such call skips; with onlyFirstTime false a non-null position is
        // always applied.
        if (position != null && (!onlyFirstTime || !positionRestored)) {
            // false jumps straight to the page without the smooth scroll animation.
            binding.pager.setCurrentItem(position, false)
            positionRestored = true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The title feature must be requested before setContentView below, or the framework
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )

        // Views are bound by hand; a missing one fails with its resource name.
        val view = layoutInflater.inflate(R.layout.activity_media_preview, null, false)
        // missingId is advanced before each lookup, so when one returns null it names the view
        // that was not found for the throw at the end.
        var missingId = R.id.mediaPreviewDelete
        val secretButton = ViewFinder.findChildViewById(R.id.mediaPreviewDelete, view) as ImageView?
        if (secretButton != null) {
            missingId = R.id.mediaPreviewSave
            val actionButton = ViewFinder.findChildViewById(R.id.mediaPreviewSave, view) as ImageView?
            if (actionButton != null) {
                missingId = R.id.mediaPreviewShare
                val shareButton = ViewFinder.findChildViewById(R.id.mediaPreviewShare, view) as ImageView?
                if (shareButton != null) {
                    missingId = R.id.mediaPreviewBanner
                    if ((ViewFinder.findChildViewById(R.id.mediaPreviewBanner, view) as PhShimmerBannerAdView?) != null) {
                        missingId = R.id.mediaPreviewSpacer
                        val spacerView = ViewFinder.findChildViewById(R.id.mediaPreviewSpacer, view) as View?
                        if (spacerView != null) {
                            missingId = R.id.mediaPreviewPager
                            val pager = ViewFinder.findChildViewById(R.id.mediaPreviewPager, view) as ViewPager2?
                            if (pager != null) {
                                // The inflated root is the layout itself, so it is cast rather
                                // than looked up.
                                val layout = view as ConstraintLayout
                                binding = MediaPreviewBinding(layout, secretButton, actionButton, shareButton, spacerView, pager)
                                setContentView(layout)
                                enableEdgeToEdge()

                                // Built over mediaFiles, which is still empty at this point unless
                                // it was set earlier.
                                mediaPreviewViewPagerAdapter = MediaPreviewPagerAdapter(this, mediaFiles)

                                binding.pager.adapter = mediaPreviewViewPagerAdapter

                                // The pager reports page changes to the adapter's own listener.
                                binding.pager.registerOnPageChangeCallback(mediaPreviewViewPagerAdapter.pageChangeListener)

                                binding.shareButton.visibility = View.VISIBLE
                                binding.secretButton.visibility = View.VISIBLE
                                binding.actionButton.visibility = View.VISIBLE

                                // Share uses MediaPreviewClickListener mode 0, the secret button
                                // ClickDispatcher2 with 1, and the action button saves the current
                                // item.
                                binding.shareButton.setOnClickListener(MediaPreviewClickListener(this, 0))
                                binding.secretButton.setOnClickListener(ClickDispatcher2(this, 1))
                                binding.actionButton.setOnClickListener(MediaItemActionClickListener(this))

                                val root: View = binding.root
                                val listener = PaddingInsetsValidator()
                                ViewCompat.setOnApplyWindowInsetsListener(root, listener)
                                return
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the id is turned into its resource name for
        // the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Releases every held player before the activity goes away; the collection itself is not
     * cleared here.
     */
    final override fun onDestroy() {
        val heldHolders = mediaPreviewViewPagerAdapter.holders
        val len = heldHolders.size()

        for (i in 0 until len) {
            val keyValue = heldHolders.keyAt(i)
            val value = heldHolders.valueAt(i)
            value.release()
        }
        super.onDestroy()
    }

    /**
     * Only pauses playback so the players keep their state for a later resume; nothing is
     * released.
     */
    final override fun onPause() {
        super.onPause()

        val heldHolders = mediaPreviewViewPagerAdapter.holders
        val len = heldHolders.size()

        for (i in 0 until len) {
            val keyValue = heldHolders.keyAt(i)
            val value = heldHolders.valueAt(i)
            value.setPlayWhenReady(false)
        }
    }
}
