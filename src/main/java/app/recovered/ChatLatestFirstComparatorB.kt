/*
 * Orders chats the same way: newest last-message date first, with arguments swapped; empty message
 * lists throw.
 */
package app.recovered

import com.talredor.iquitos.warm.data.models.WAChat
import java.util.Comparator

class ChatLatestFirstComparatorB : Comparator<WAChat> {
    override fun compare(lhs: WAChat, rhs: WAChat): Int {
        return compareValues(
            rhs.chatMessages.last().date,
            lhs.chatMessages.last().date
        )
    }
}
