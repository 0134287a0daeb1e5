package app.chat

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.talredor.iquitos.mainapp.ui.warm.activities.KeywordChatActivity

/**
 * Pads the toolbar by the top system bar inset and the list by the bottom one.
 */
class KeywordChatInsetsListener(private val activity: KeywordChatActivity) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        activity.binding.toolbarWrapper.setPadding(0, bars.top, 0, 0)
        activity.binding.recyclerView.run { setPadding(paddingLeft, paddingTop, paddingRight, bars.bottom) }
        return insets
    }
}
