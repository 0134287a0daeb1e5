package app.syderix

import com.talredor.iquitos.mainapp.ui.warm.monitoredapps.MonitoredAppRecoveredChatFragment
import com.talredor.iquitos.warm.data.db.entities.MonitoredAppNotificationItem

object BindUiSuspendLambda {
    // Newest chats first
    class ChatDateComparator: Comparator<MonitoredAppNotificationItem> {
        override fun compare(chat1: MonitoredAppNotificationItem, chat2: MonitoredAppNotificationItem): Int {
            // Arguments are swapped so that later dates sort first.
            return compareValues(chat2.date, chat1.date)
        }
    }

    /**
     * Suspends until the notification list is ready, then observes it for as long as the
     * fragment's view lives.
     */
    internal suspend fun bindUi(fragment: MonitoredAppRecoveredChatFragment) {
        val chats = fragment.monitoredAppNotificationViewModel.getAllNotifications.await()
        chats.observe(fragment.viewLifecycleOwner, ChatsObserver(fragment))
    }
}
