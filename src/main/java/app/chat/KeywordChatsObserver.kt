package app.chat

import android.annotation.SuppressLint
import androidx.core.view.isGone
import androidx.lifecycle.Observer
import com.talredor.iquitos.mainapp.ui.warm.activities.KeywordChatActivity
import com.talredor.iquitos.warm.data.models.WAKeywordChat

/**
 * Shows the messages found for the screen's keyword and ends the loading shimmer.
 */
class KeywordChatsObserver(private val activity: KeywordChatActivity) : Observer<List<WAKeywordChat>?> {
    @SuppressLint("NotifyDataSetChanged")
    override fun onChanged(value: List<WAKeywordChat>?) {
        if (value == null) return
        activity.messages = value.firstOrNull { it.key.key == activity.keywordName }?.messages.orEmpty()
        activity.binding.shimmerLayout.stopShimmer()
        activity.binding.shimmerLayout.isGone = true
        activity.adapter.messages = activity.messages
        activity.adapter.notifyDataSetChanged()
    }
}
