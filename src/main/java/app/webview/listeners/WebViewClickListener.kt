package app.webview.listeners

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.talredor.iquitos.mainapp.ui.whatsweb.WebViewActivity
import com.telriro.premiumhelper.e_2
import com.telriro.premiumhelper.ui.settings.secret.PhSecretSettingsActivity

/**
 * The action code picks the behavior: 0 leaves fullscreen on a WebViewActivity, anything else
 * needs a PhSecretSettingsActivity.
 */
class WebViewClickListener(
    private val activity: AppCompatActivity,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                val webViewActivity = activity as WebViewActivity
                webViewActivity.binding.exitFullscreenButton.h(null, true)
                webViewActivity.binding.toolbar.visibility = View.VISIBLE
                // Zero clears every system UI flag, so the status and navigation bars show again.
                webViewActivity.window.decorView.systemUiVisibility = 0
                webViewActivity.isFullscreenPending = false
            }

            else -> {
                e_2.a_2.a().H_3.b(
                    activity as PhSecretSettingsActivity,
                    "PhSecretActivity"
                )
            }
        }
    }
}
