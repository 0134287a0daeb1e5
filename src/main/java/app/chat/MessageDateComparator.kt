/*
 * Sorts chat messages by date, newest first.
 */
package app.chat

import com.talredor.iquitos.warm.data.db.entities.WAChatMessage

class MessageDateComparator : Comparator<WAChatMessage> {
    override fun compare(o1: WAChatMessage, o2: WAChatMessage): Int {
        // Swapped arguments reverse the order, so any null dates sort last.
        return compareValues(o2.date, o1.date)
    }
}
