package app.syderix

import android.view.View
import androidx.lifecycle.Observer
import app.support.AppPrefs
import com.talredor.iquitos.mainapp.ui.warm.monitoredapps.MonitoredAppRecoveredChatFragment
import com.talredor.iquitos.mainapp.ui.whatsweb.WhatsDeletedActivity
import com.talredor.iquitos.warm.data.db.entities.MonitoredAppNotificationItem

/**
 * Keeps only notifications from the app chosen in the hosting activity and hands them to the
 * adapter, newest first.
 */
class ChatsObserver(private val fragment: MonitoredAppRecoveredChatFragment) : Observer<List<MonitoredAppNotificationItem>?> {
    override fun onChanged(chats: List<MonitoredAppNotificationItem>?) {
        // The chosen app is the model of a WhatsDeletedActivity host, or in the old home
        // (MainActivity) the session app it stored; requireActivity throws when detached.
        val host = fragment.requireActivity()
        val packageName = if (host is WhatsDeletedActivity) host.appModel?.packageName else AppPrefs.lastSessionApps
        fragment.items = chats!!.filter {
            it.appId == packageName
        }.sortedWith(BindUiSuspendLambda.ChatDateComparator())


        // The first delivery ends the loading placeholder.
        fragment.binding.shimmerView.stopShimmer()
        fragment.binding.shimmerView.visibility = View.GONE
        fragment.binding.emptyText.visibility = if (fragment.items.isNullOrEmpty()) View.VISIBLE else View.GONE
        fragment.binding.recyclerView.visibility = if (fragment.items.isNullOrEmpty()) View.GONE else View.VISIBLE
        fragment.binding.emptyIcon.visibility = if (fragment.items.isNullOrEmpty()) View.VISIBLE else View.GONE
        fragment.monitoredAppChatItemAdapter.chats = fragment.items
        fragment.monitoredAppChatItemAdapter.notifyDataSetChanged()
    }
}
