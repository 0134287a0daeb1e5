package com.talredor.iquitos.warm.services

import android.app.Notification
import android.content.ComponentName
import android.content.Context
import android.service.notification.NotificationListenerService
import android.service.notification.StatusBarNotification
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.talredor.iquitos.warm.NotificationHelper
import com.talredor.iquitos.warm.data.db.entities.MonitoredApp
import com.talredor.iquitos.warm.data.db.entities.MonitoredAppNotificationItem
import com.talredor.iquitos.warm.data.db.entities.WAChatMessage
import com.talredor.iquitos.warm.data.db.entities.WAWatcherKeyword
import com.talredor.iquitos.warm.data.db.entities.actualText
import com.talredor.iquitos.warm.data.repository.MonitoredAppNotificationRepository
import com.talredor.iquitos.warm.data.repository.WAChatRepository
import com.talredor.iquitos.warm.data.repository.WatcherKeywordRepository
import com.talredor.iquitos.warm.internal.messagesString
import com.talredor.iquitos.warm.internal.newMessagesString
import com.talredor.iquitos.warm.internal.thisMessageWasDeletedString
import com.talredor.iquitos.warm.internal.whatsappString
import com.talredor.iquitos.warm.utils.PrefsUtils
import java.util.Locale
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.kodein.di.KodeinAware
import org.kodein.di.android.closestKodein
import org.kodein.di.generic.instance

const val WHATSAPP_PACKAGE = "com.whatsapp"

// The maps are keyed by language and region (e.g. "zh_CN") or by language alone
private fun Map<String, String>.forLocale(): String? =
    this[Locale.getDefault().toString()] ?: this[Locale.getDefault().language]

var THIS_MESSAGE_WAS_DELETED: String = thisMessageWasDeletedString.forLocale() ?:
        "This message was deleted"

val IGNORED_NOTIFICATIONS_TITLES = listOf(
    "WhatsApp Web",
    "Backup in progress",
    "Backup paused",
    "You",
    "Missed voice call",
    "Missed video call",
    "Checking for new messages",
    "Missed group voice call",
    "Logged out of WhatsApp",
    "Restoring Media",
    "Deleting messages...",
    "Finished backup",
    "Recent WhatsApp login"
)

/**
 * Reads the notifications of WhatsApp and of the other monitored apps: keeps their messages, spots
 * the deleted ones and the watched keywords, and keeps the WhatsApp media folder watched.
 */
class WarmNotificationListenerService : NotificationListenerService(), KodeinAware, CoroutineScope {

    override val kodein by closestKodein()

    // One message at a time, in the order they were posted
    override val coroutineContext = SupervisorJob() + Dispatchers.IO.limitedParallelism(1)

    private val chatRepository: WAChatRepository by instance()
    private val keywordRepository: WatcherKeywordRepository by instance()
    private val monitoredAppRepository: MonitoredAppNotificationRepository by instance()
    private val storageObserver: WAStorageObserver by instance()

    @Volatile
    private var keywords: List<WAWatcherKeyword> = emptyList()
    private var keywordsLive: LiveData<List<WAWatcherKeyword>>? = null
    private val keywordObserver = Observer<List<WAWatcherKeyword>> { keywords = it }

    // isMonitoringApp reads the monitored apps' LiveData, which holds a value only while observed
    private var monitoredAppsLive: LiveData<List<MonitoredApp>>? = null
    private val monitoredAppsObserver = Observer<List<MonitoredApp>> { }

    // WhatsApp posts the whole conversation again with each message: chat -> time -> stored message
    private val storedMessages = HashMap<String, LinkedHashMap<Long, WAChatMessage>>()
    private val lastNotificationTexts = HashMap<String, String>()

    private class ChatItem(val chat: String, val sender: String?, val body: String, val time: Long, val isGroup: Boolean, val fromStyle: Boolean)

    override fun onListenerConnected() {
        super.onListenerConnected()
        connected = true
        storageObserver.startWatching()
        launch(Dispatchers.Main) {
            keywordsLive?.removeObserver(keywordObserver)
            monitoredAppsLive?.removeObserver(monitoredAppsObserver)
            keywordsLive = keywordRepository.getAllKeywords().also { it.observeForever(keywordObserver) }
            monitoredAppsLive = monitoredAppRepository.getAllMonitoredApps().also { it.observeForever(monitoredAppsObserver) }
        }
    }

    override fun onListenerDisconnected() {
        super.onListenerDisconnected()
        connected = false
        requestRebind(ComponentName(this, javaClass))
    }

    override fun onDestroy() {
        connected = false
        storageObserver.stopWatching()
        keywordsLive?.removeObserver(keywordObserver)
        monitoredAppsLive?.removeObserver(monitoredAppsObserver)
        cancel()
        super.onDestroy()
    }

    override fun onNotificationPosted(sbn: StatusBarNotification?) {
        val notification = sbn?.notification ?: return
        if (sbn.packageName == packageName || notification.flags and Notification.FLAG_GROUP_SUMMARY != 0) return
        val extras = notification.extras
        val title = extras.getCharSequence(Notification.EXTRA_TITLE)?.toString() ?: return
        val text = extras.getCharSequence(Notification.EXTRA_TEXT)?.toString() ?: return
        if (sbn.packageName == WHATSAPP_PACKAGE) {
            if (title in IGNORED_NOTIFICATIONS_TITLES || title == (whatsappString.forLocale() ?: "WhatsApp")) return
            if (Regex("^\\d+ " + Regex.escape(newMessagesString.forLocale() ?: "new messages")).containsMatchIn(text)) return
            val items = readChatItems(notification, title, text, sbn.postTime)
            launch { items.forEach { onWhatsAppMessage(it) } }
        } else {
            val item = MonitoredAppNotificationItem(null, sbn.packageName, title,
                extras.getCharSequence(Notification.EXTRA_SUB_TEXT)?.toString() ?: "", text, sbn.postTime)
            launch { onMonitoredAppNotification(item) }
        }
    }

    private fun readChatItems(notification: Notification, title: String, text: String, postTime: Long): List<ChatItem> {
        // "Family (3 messages): Ann" -> "Family: Ann"
        val count = Regex(" \\(\\d+ " + Regex.escape(messagesString.forLocale() ?: "messages") + "\\)")
        val style = NotificationCompat.MessagingStyle.extractMessagingStyleFromNotification(notification)
        if (style != null && style.messages.isNotEmpty()) {
            val chat = (style.conversationTitle?.toString() ?: title).replace(count, "")
            return style.messages.mapNotNull { message ->
                val body = message.text?.toString() ?: return@mapNotNull null
                val sender = if (style.isGroupConversation) message.person?.name?.toString() else null
                ChatItem(chat, sender, body, message.timestamp, style.isGroupConversation, true)
            }
        }
        val parts = title.replace(count, "").split(": ", limit = 2)
        return listOf(ChatItem(parts[0], parts.getOrNull(1), text, postTime, parts.size > 1, false))
    }

    private suspend fun onWhatsAppMessage(item: ChatItem) {
        val stored = storedMessages.getOrPut(item.chat) { LinkedHashMap() }
        if (item.body == THIS_MESSAGE_WAS_DELETED) {
            // A conversation keeps the deleted message's time; a plain notification replaces the last message
            val original = (if (item.fromStyle) stored[item.time] else stored.values.lastOrNull()) ?: return
            if (original.isDeleted) return
            chatRepository.markAsDeleted(original)
            original.isDeleted = true
            post(NotificationHelper.buildDeletedMessageNotification(this, item.chat, original.actualText))
            return
        }
        val lastStoredKey = "last_stored_" + item.chat
        if (item.time in stored || item.time <= PrefsUtils.getStringValue(lastStoredKey, "0").toLong()) return
        val message = WAChatMessage(null, item.sender?.let { "$it: ${item.body}" } ?: item.body, item.time, false, item.chat, item.isGroup)
        message.id = chatRepository.insert(message)
        stored[item.time] = message
        if (stored.size > MAX_MESSAGES_PER_CHAT) stored.remove(stored.keys.first())
        PrefsUtils.putStringValue(lastStoredKey, item.time.toString())
        keywords.filter { it.isMonitoring && message.actualText.contains(it.key, true) }.forEach {
            post(NotificationHelper.buildKeywordWatcherNotification(this, it, "${item.chat}: ${message.actualText}"))
        }
    }

    private suspend fun onMonitoredAppNotification(item: MonitoredAppNotificationItem) {
        if (!monitoredAppRepository.isMonitoringApp(item.appId)) return
        // Apps post the same notification again when it is updated
        val key = item.appId + "/" + item.title
        if (lastNotificationTexts[key] == item.content) return
        lastNotificationTexts[key] = item.content
        monitoredAppRepository.insert(item)
    }

    private fun post(notification: Notification) {
        NotificationManagerCompat.from(this).notify(Random.nextInt(), notification)
    }

    companion object {
        private const val MAX_MESSAGES_PER_CHAT = 300

        @Volatile
        private var connected = false

        /**
         * The user has given the app notification access.
         */
        @JvmStatic
        fun isListenerSwitchedOn(context: Context): Boolean =
            NotificationManagerCompat.getEnabledListenerPackages(context).contains(context.packageName)

        /**
         * Notification access is given and the system has connected the service.
         */
        @JvmStatic
        fun isListenerRunning(context: Context): Boolean = isListenerSwitchedOn(context) && connected
    }
}
