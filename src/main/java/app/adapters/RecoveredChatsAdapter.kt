package app.adapters

import android.content.Context
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.ChatHeaderBinding
import app.binding.RecoveredChatItemBinding
import com.talredor.iquitos.mainapp.R
import com.talredor.iquitos.mainapp.ui.warm.fragments.RecoveredChatsFragment
import com.talredor.iquitos.warm.data.models.WAChat

class RecoveredChatsAdapter(val context: Context?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val TYPE_CHAT = 0
        const val TYPE_HEADER = 1
    }

    var fragment: RecoveredChatsFragment? = null

    var chats = emptyList<WAChat>()
    /**
     * Starts as the same empty list as chats; reassigning chats later does not update it.
     */
    var selectedChats = chats

    var displayChats = SparseArray<WAChat>()

    /**
     * No header rows are counted; each position is a chat.
     */
    override fun getItemCount() = chats.size

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
    }

    /**
     * Always TYPE_CHAT, so the TYPE_HEADER branch below is never used.
     */
    override fun getItemViewType(position: Int): Int {

        return when (position) {
            else -> TYPE_CHAT
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ChatViewHolder -> {

                val chat = chats[position]

                holder.binding.run {

                    this.chat = chat
                    // Copies the messages into a list for the binding.
                    chatMessages = chats[position].chatMessages.toList()
                    val clickListener = ChatClickListener(this@RecoveredChatsAdapter, position)

                    this.cardView.run {
                        setOnClickListener(clickListener)
                    }

                    // Initial is the first code point of the chat name, or "*" for an empty name
                    try {
                        // Uses a code point, not a char, so a name starting with a surrogate pair
                        // (e.g. an emoji) shows the whole character.
                        this.initialView.text = String(
                            Character.toChars(
                                chats[position].name.codePointAt(0)
                            )
                        )
                    } catch (e: IndexOutOfBoundsException) {
                        // codePointAt(0) on an empty name throws IndexOutOfBoundsException, giving
                        // "*".
                        this.initialView.text = "*"
                    }

                    context?.run {

                        // Selected chats get the inverse-primary background and others the
                        // secondary container. Both set a colour, so recycled cards are always
                        // reset.
                        if (selectedChats.contains(chats[position])) {
                            this@run.run {
                                cardView.setCardBackgroundColor(
                                    ContextCompat.getColor(
                                        this,
                                        R.color.md_theme_light_inversePrimary
                                    )
                                )
                            }
                        } else {
                            cardView.setCardBackgroundColor(
                                ContextCompat.getColor(
                                    this,
                                    R.color.colorSecondaryContainer
                                )
                            )

                        }
                    }

                    // Long click is bound per position, like the click listener above.
                    cardView.setOnLongClickListener(ChatLongClickListener(this@RecoveredChatsAdapter, position))
                }
            }
            is HeaderViewHolder -> {
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        TYPE_HEADER -> {
            ChatHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false).run {
                HeaderViewHolder(root)
            }
        }
        else -> {
            RecoveredChatItemBinding.inflate(LayoutInflater.from(parent.context), parent, false).run {
                ChatViewHolder(this)
            }
        }
    }

    inner class ChatViewHolder(val binding: RecoveredChatItemBinding) : RecyclerView.ViewHolder(binding.root)

    inner class HeaderViewHolder (itemView: View): RecyclerView.ViewHolder(itemView)
}
