/*
 * View click listener whose behavior is fixed by the action code given at construction; codes
 * other than 0 are ignored, and the activity cast happens only when a click arrives.
 */
package app.webview.listeners

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.talredor.iquitos.mainapp.ui.whatsweb.WebViewActivity

/**
 * Action 0 leaves fullscreen on a WebViewActivity.
 */
class WebViewClickListener(
    private val activity: AppCompatActivity,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                val webViewActivity = activity as WebViewActivity
                webViewActivity.binding.fab.hide()
                webViewActivity.binding.toolbar.visibility = View.VISIBLE
                // Zero clears every system UI visibility flag, bringing back the status and
                // navigation bars.
                webViewActivity.window.decorView.systemUiVisibility = 0
                webViewActivity.isFullscreenPending = false
            }
        }
    }
}
