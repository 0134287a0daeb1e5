package app.ui.handlers

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.SystemClock
import android.view.View
import androidx.core.content.FileProvider
import com.talredor.iquitos.mainapp.R
import com.talredor.iquitos.mainapp.ui.status.preview.StatusPreviewActivity
import com.talredor.iquitos.mainapp.ui.warm.fragments.RecoveredMediasFragment
import java.io.File
import app.util.ClickGuard as ClickThrottle

/**
 * One listener type serves two screens; action selects the branch and the matching target class,
 * so a mismatched pair fails with a ClassCastException on the first tap. (The ad SDK's debugger
 * branch is not part of this build.)
 */
class MultiActionClickListener(
    private val target: Any,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                val activity = target as StatusPreviewActivity
                val currentItemIndex = activity.binding.pager.currentItem

                activity.getItemAt(currentItemIndex)?.let { item ->
                    val path = item.path

                    // Only the immediate parent folder name decides whether the file counts as a
                    // saved status.
                    val parentName = File(path).parentFile?.name
                    val isSaved = parentName == "Saved_Statuses"

                    // Saved statuses go through the FileProvider; on Android 11+ the others are shared by their own URI
                    val uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !isSaved) {
                        Uri.parse(path)
                    } else {
                        // The authority must match the provider declared for this app, or
                        // getUriForFile throws IllegalArgumentException.
                        FileProvider.getUriForFile(
                            activity,
                            "com.talredor.iquitos.whatsweb.provider",
                            File(path)
                        )
                    }

                    val shareIntent = Intent(Intent.ACTION_SEND).apply {
                        // Without the read grant the receiving app cannot open the shared content
                        // URI.
                        flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                        // Types other than 0 and 1 leave the MIME type unset.
                        when (item.type) {
                            0 -> type = "image/*"
                            1 -> type = "video/*"
                        }
                        putExtra(Intent.EXTRA_STREAM, uri)
                    }

                    val chooser = Intent.createChooser(shareIntent, activity.getString(R.string.share))

                    // Ignore taps that come within 500 ms of the last accepted one
                    val now = SystemClock.elapsedRealtime()
                    // ClickThrottle.lastClickTime is shared state, so a tap on any screen using it
                    // can suppress this share for 500 ms.
                    if (now - ClickThrottle.lastClickTime >= 500L) {
                        ClickThrottle.lastClickTime = now
                        activity.startActivity(chooser)
                    }
                }
            }
            1 -> (target as RecoveredMediasFragment).listController.requestPermissions()
        }
    }
}
