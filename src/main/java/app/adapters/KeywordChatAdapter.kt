package app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ChatSearchResultBindingBase
import com.talredor.iquitos.mainapp.R
import com.talredor.iquitos.mainapp.ui.warm.activities.KeywordChatActivity
import com.talredor.iquitos.warm.data.db.entities.WAChatMessage

class KeywordChatAdapter(val activity: KeywordChatActivity?, val keywordName: String) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Replacing this list needs a notify call for the view to update.
     */
    var messages = emptyList<WAChatMessage>()


    /**
     * Assumes every holder is a KeywordMessageViewHolder; the adapter creates no other type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder: KeywordMessageViewHolder = holder as KeywordMessageViewHolder
        val message:WAChatMessage = messages[position]

        viewHolder.binding.run {
            setMessage(message)
            setHighlightedText(keywordName)
            // The listener keeps the bind-time position, so it goes stale if messages changes
            // without a rebind.
            root.setOnClickListener(KeywordChatClickListener(this@KeywordChatAdapter, position))
        }

    }

    override fun getItemCount(): Int = messages.size


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        var binding = ChatSearchResultBindingBase.inflate(LayoutInflater.from(parent.context), parent, false)

        return KeywordMessageViewHolder(binding)
    }


    inner class KeywordMessageViewHolder(val binding: ChatSearchResultBindingBase): RecyclerView.ViewHolder(binding.root)
}
