package app.adapters

import android.content.Intent
import android.view.View
import com.talredor.iquitos.mainapp.ui.warm.activities.ChatActivity

class ChatClickListener(val adapter: RecoveredChatsAdapter, val position: Int): View.OnClickListener{
    override fun onClick(v: View?) {
        // Does nothing when no fragment is attached.
        adapter.fragment?.run {

            // Name is read at click time from the position captured at bind.
            var name = adapter.chats[position].name

            // In selection mode a click toggles the chat instead of opening it
            if (isSelecting) toggleChat(position)
            else context?.run {
                val intent = Intent(context, ChatActivity::class.java).apply {
                    // ChatActivity reads the chat by this extra key, so both sides must match.
                    putExtra("WAChat Name", name)
                }
                startActivity(intent)
            }
        }

    }
}
