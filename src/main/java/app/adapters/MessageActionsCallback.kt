package app.adapters

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.widget.Toast
import app.chat.DeleteChatMessageCoroutine
import com.talredor.iquitos.mainapp.R
import com.talredor.iquitos.mainapp.ui.warm.activities.ChatActivity
import kotlinx.coroutines.launch

/** Handles the long-click dialog actions: 0 copies the message text, 1 deletes the message. */
class MessageActionsCallback(val adapter: ChatMessagesAdapter, val position: Int, val activity: ChatActivity) : (DialogInterface, Int) -> Unit {
    override fun invoke(dialog: DialogInterface, which: Int) {
        when (which) {

            0 -> {

                val clipboard =
                activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // Copies the message as plain text labelled "text".
                val clip = ClipData.newPlainText("text", adapter.messages[position].text)
                clipboard.setPrimaryClip(clip)

                Toast.makeText(activity, activity.getString(R.string.copied), Toast.LENGTH_SHORT).show()
            }

            1 -> {
                // Deletes only when chatActivity is set; activity alone is not enough.
                adapter.chatActivity?.run {

                    val messageToDelete = adapter.messages[position]

                    // Deletion runs in a coroutine launched on the activity's scope.
                    launch(block = DeleteChatMessageCoroutine(this, messageToDelete, null))
                }

            }
            else -> {}
        }
    }

}
