/*
 * Builds the three kinds of notification the app posts (keyword match, recovered media, deleted
 * message) and registers the notification channels they use. createNotificationChannels must run
 * before any notification built here is posted, because on Android 8 and later a notification sent
 * to a channel that does not exist is not shown. Each builder pairs a fixed channel ID with a
 * click intent taken from WarmInitProvider.warmNotificationActions.
 */
package com.talredor.iquitos.warm

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context

import com.talredor.iquitos.warm.data.db.entities.WAWatcherKeyword

import androidx.core.app.NotificationCompat.BigTextStyle
import androidx.core.app.NotificationCompat.Builder as NotificationBuilder
import com.talredor.iquitos.mainapp.R

object NotificationHelper {
    /**
     * These IDs link each builder to its channel; changing one without the other leaves that
     * notification without a channel.
     */
    const val KEYWORD_WATCHER_CHANNEL_ID = "KEYWORD_WATCHER_CHANNEL"
    const val DELETED_MEDIA_CHANNEL_ID = "DELETED_MEDIA_CHANNEL"
    const val DELETED_MESSAGE_CHANNEL_ID = "DELETED_MESSAGE_CHANNEL"

    /**
     * Evaluated once, when the object is first used, so later changes to the preference are not
     * picked up; the fallback drawable is used when the chain yields null.
     */
    private val smallIcon = WarmInitProvider.warmPreferences?.getNotificationDrawableResourceId() ?: R.drawable.fallback_ic_launcher_foreground

    private fun getNotificationChannel(name: String, descriptionText: String, importance: Int, channelId: String): NotificationChannel {
        return NotificationChannel(channelId, name, importance).apply {
            description = descriptionText
        }
    }

    /**
     * The title fills the keyword_detected format string with keyword.key. BigTextStyle shows the
     * full message when expanded, while the content text shows only a collapsed line. Auto-cancel
     * removes the notification once tapped.
     */
    fun buildKeywordWatcherNotification(context: Context, keyword: WAWatcherKeyword, message: String): Notification {
        return NotificationBuilder(context, KEYWORD_WATCHER_CHANNEL_ID)
            .setSmallIcon(smallIcon)
            .setContentTitle(context.getString(R.string.keyword_detected, keyword.key))
            .setContentText(message)
            .setStyle(BigTextStyle().bigText(message))
            .setPriority(Notification.PRIORITY_DEFAULT)
            .setContentIntent(WarmInitProvider.warmNotificationActions?.getWatcherNotificationClickIntent(context, keyword))
            .setAutoCancel(true)
            .build()
    }

    /**
     * Has fixed text and no per-call arguments, so every recovered-media notification looks the
     * same.
     */
    fun buildDeletedMediaNotification(context: Context): Notification {
        return NotificationBuilder(context, DELETED_MEDIA_CHANNEL_ID)
            .setSmallIcon(smallIcon)
            .setContentTitle(context.getString(R.string.deleted_media_recovered))
            .setContentText(context.getString(R.string.media_file_recovered))
            .setPriority(Notification.PRIORITY_DEFAULT)
            .setContentIntent(WarmInitProvider.warmNotificationActions?.getDeletedMediaNotificationClickIntent(context))
            .setAutoCancel(true)
            .build()
    }

    /**
     * chatName is used both in the title and in building the click intent.
     */
    fun buildDeletedMessageNotification(context: Context, chatName: String, message: String): Notification {
        return NotificationBuilder(context, DELETED_MESSAGE_CHANNEL_ID)
            .setSmallIcon(smallIcon)
            .setContentTitle(context.getString(R.string.chat_deleted_message, chatName))
            .setContentText(message)
            .setStyle(BigTextStyle().bigText(message))
            .setPriority(Notification.PRIORITY_DEFAULT)
            .setContentIntent(WarmInitProvider.warmNotificationActions?.getDeletedMessageNotificationClickIntent(context, chatName))
            .setAutoCancel(true)
            .build()
    }

    /**
     * Creating a channel that already exists does not reset what the user changed, so calling this
     * again is harmless; only the name and description are updated.
     */
    fun createNotificationChannels(context: Context) {
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        val keywordChannel = getNotificationChannel(
            name = context.getString(R.string.keyword_notification_channel_name),
            descriptionText = context.getString(R.string.keyword_notification_channel_description),
            importance = NotificationManager.IMPORTANCE_DEFAULT,
            channelId = KEYWORD_WATCHER_CHANNEL_ID
        )

        val deletedMediaChannel = getNotificationChannel(
            name = context.getString(R.string.deleted_media_notification_channel_name),
            descriptionText = context.getString(R.string.deleted_media_notification_channel_description),
            importance = NotificationManager.IMPORTANCE_DEFAULT,
            channelId = DELETED_MEDIA_CHANNEL_ID
        )

        val deletedMessagesChannel = getNotificationChannel(
            name = context.getString(R.string.deleted_messages_notification_channel_name),
            descriptionText = context.getString(R.string.deleted_messages_notification_channel_description),
            importance = NotificationManager.IMPORTANCE_DEFAULT,
            channelId = DELETED_MESSAGE_CHANNEL_ID
        )

        val notificationChannels = listOf(
            keywordChannel,
            deletedMediaChannel,
            deletedMessagesChannel
        )

        notificationChannels.forEach { notificationManager.createNotificationChannel(it) }
    }
}
