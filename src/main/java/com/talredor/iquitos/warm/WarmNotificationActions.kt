package com.talredor.iquitos.warm

import android.app.PendingIntent
import android.content.Context

import com.talredor.iquitos.warm.data.db.entities.WAWatcherKeyword

/**
 * Interface contract for retrieving [PendingIntent] objects related to various notification actions
 * that can be performed on a notification in Warm library.
 */
public interface WarmNotificationActions {

  /**
   * Gives the [PendingIntent] to perform [action][Intent.getAction] when user clicks on a keyword
   * watcher notification.
   *
   * @param context Any context.
   * @param keyword A [WAWatcherKeyword] object to fill any details if needed.
   */
  public fun getWatcherNotificationClickIntent(
    context: Context,
    keyword: WAWatcherKeyword,
  ): PendingIntent

  /**
   * Gives the [PendingIntent] to perform [action][Intent.getAction] when user clicks on a notifying
   * a deleted message.
   *
   * @param context Any context.
   */
  public fun getDeletedMessageNotificationClickIntent(
    context: Context,
    chatName: String,
  ): PendingIntent

  /**
   * Gives the [PendingIntent] to perform [action][Intent.getAction] when user clicks on a notifying
   * a deleted media.
   *
   * @param context Any context.
   */
  public fun getDeletedMediaNotificationClickIntent(context: Context): PendingIntent
}
