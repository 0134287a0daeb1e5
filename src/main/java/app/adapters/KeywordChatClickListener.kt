package app.adapters

import android.content.Intent
import android.view.View
import com.talredor.iquitos.mainapp.ui.warm.activities.ChatActivity

class KeywordChatClickListener(val adapter: KeywordChatAdapter, val position: Int) : View.OnClickListener {
    /**
     * Opens the message's chat with the keyword highlighted.
     */
    override fun onClick(v: View?) {
        adapter.activity?.run {
            val message = adapter.messages[position]
            startActivity(Intent(this, ChatActivity::class.java).apply {
                putExtra("WAChat Name", message.name)
                putExtra("Keyword Name", adapter.keywordName)
                putExtra("Text Message", message.text)
            })
        }
    }
}
