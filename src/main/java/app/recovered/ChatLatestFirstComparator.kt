/*
 * Sorts chats newest first by their last message's date; a chat with no messages makes last()
 * throw.
 */
package app.recovered

import com.talredor.iquitos.warm.data.models.WAChat
import java.util.Comparator

class ChatLatestFirstComparator : Comparator<WAChat> {
    override fun compare(lhs: WAChat, rhs: WAChat): Int {
        return compareValues(
            rhs.chatMessages.last().date,
            lhs.chatMessages.last().date
        )
    }
}
