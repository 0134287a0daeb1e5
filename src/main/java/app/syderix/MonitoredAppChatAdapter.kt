package app.syderix

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemChatBinding
import com.talredor.iquitos.mainapp.R
import com.talredor.iquitos.mainapp.ui.warm.monitoredapps.MonitoredAppRecoveredChatFragment
import com.talredor.iquitos.warm.data.db.entities.MonitoredAppNotificationItem

class MonitoredAppChatAdapter(val context: Context?) :
    RecyclerView.Adapter<MonitoredAppChatAdapter.ChatViewHolder>() {
    var chats: List<MonitoredAppNotificationItem> = emptyList()
    /**
     * Must hold a List, because binding casts it to List before checking membership.
     */
    var highlightedChats: Any = emptyList<MonitoredAppNotificationItem>()
    lateinit var fragment: MonitoredAppRecoveredChatFragment

    inner class ChatViewHolder(val binding: ItemChatBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {
        return chats.size
    }

    override fun onBindViewHolder(holder: ChatViewHolder, position: Int) {
        val chats_ = chats[position]
        holder.binding.item = chats_
        // First character of the title, or "*" when the title is empty
        val iconText = holder.binding.title
        try {
            // codePointAt(0) throws on an empty title and the catch falls back; toChars keeps a
            // surrogate pair such as an emoji whole.
            iconText.text = String(Character.toChars(chats[position].title.codePointAt(0)))
        } catch (e: IndexOutOfBoundsException) {
            iconText.text = "*"
        }
        val highlight = holder.binding.highlight
        // With a null context the highlight colour is left as it was.
        context?.apply {
            if ((highlightedChats as List<*>).contains(chats[position]))
                highlight.setBackgroundColor(ContextCompat.getColor(this, R.color.grey_200))
            else {
                highlight.setBackgroundColor(ContextCompat.getColor(this, R.color.white))
            }
        }
        // Listeners are rebuilt on every bind so they carry the position currently shown.
        highlight.setOnLongClickListener(ChatLongClickListener(this, position))
        highlight.setOnClickListener(ChatClickListener(this, position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChatViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding: ItemChatBinding = ItemChatBinding.inflate(inflater, parent, false)
        return ChatViewHolder(binding)
    }

}
