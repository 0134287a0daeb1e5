package app.adapters

import android.content.res.Resources
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.BackgroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ChatDateBindingBase
import com.talredor.iquitos.mainapp.R
import com.talredor.iquitos.mainapp.ui.warm.activities.ChatActivity
import com.talredor.iquitos.warm.data.db.entities.WAChatMessage

class ChatMessagesAdapter(val activity: ChatActivity?, val searchText: String?) : RecyclerView.Adapter<RecyclerView.ViewHolder>(){

    var messages = emptyList<WAChatMessage>()

    var chatActivity: ChatActivity? = null

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder: ChatMessageViewHolder = holder as ChatMessageViewHolder
        val message:WAChatMessage = messages[position]


        viewHolder.binding.run {
            setMessage(message)

            // Highlights the first case-insensitive match of the search text
            if (searchText != null) {

                this.textView.run {
                    val text = messages[position].text
                    setText(
                        SpannableString(text).apply {
                            // Case-insensitive search; index is -1 when not found.
                            val index = text.indexOf(searchText, 0, ignoreCase = true)
                            // E.g. text "Hello", search "ll": index 2, end 4, so the span covers
                            // "ll".
                            val end = index + searchText.length
                            // index >= 0 guards not-found; end never exceeds the text length for a
                            // real match.
                            if (index >= 0 && end-1 < text.length) {

                                // Falls back to magenta if the activity is null or the colour
                                // resource is missing.
                                val color: Int = try {
                                    activity?.run {
                                        resources?.getColor(R.color.md_theme_light_onPrimary)
                                    } ?: Color.MAGENTA
                                } catch (e: Resources.NotFoundException) {
                                    Color.MAGENTA
                                }


                                setSpan(BackgroundColorSpan(color), index, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

                            }

                        }
                    )
                }

            }



            // Long click opens the copy/delete dialog for this position.
            root.setOnLongClickListener(MessageLongClickListener(this@ChatMessagesAdapter, position))
        }

    }

    override fun getItemCount(): Int = messages.size


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ChatDateBindingBase.inflate(LayoutInflater.from(parent.context), parent, false)

        return ChatMessageViewHolder(binding)
    }

    inner class ChatMessageViewHolder(val binding: ChatDateBindingBase): RecyclerView.ViewHolder(binding.root)
}
