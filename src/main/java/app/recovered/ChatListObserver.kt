package app.recovered

import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import com.talredor.iquitos.mainapp.ui.warm.fragments.RecoveredChatsFragment
import com.talredor.iquitos.warm.data.models.WAChat

class ChatListObserver(
    private val fragment: RecoveredChatsFragment
) : Observer<List<WAChat>> {

    override fun onChanged(chats: List<WAChat>) {
        // A null emission leaves the shimmer and every view exactly as they were.
        if (chats == null) return

        fragment.binding.shimmerLayout.stopShimmer()
        fragment.binding.shimmerLayout.isGone = true

        // The two empty-state views are shown exactly when the list is empty, and the list exactly
        // when it is not.
        fragment.binding.emptyState.isVisible = chats.isEmpty()
        fragment.binding.progress.isVisible = chats.isEmpty()
        fragment.binding.recyclerView.isVisible = chats.isNotEmpty()

        // The fragment and the adapter each get their own sorted copy; the incoming list is left
        // in its original order.
        fragment.chats = chats.sortedWith(ChatLatestFirstComparator())
        fragment.messagesAdapter.chats = chats.sortedWith(ChatLatestFirstComparatorB())
        fragment.messagesAdapter.notifyDataSetChanged()
    }
}
