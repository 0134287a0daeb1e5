package com.talredor.iquitos.warm

/**
 * Interface contract for retrieving resource ids of app's mipmap icons and drawable logos needed to
 * show various kinds of warm notifications.
 */
public interface WarmPreferences {

  /**
   * Retrieves the resource id of the drawable logo of the app.
   */
  public fun getNotificationDrawableResourceId(): Int

  /**
   * Retrieves the resource id of the mipmap logo of the app.
   */
  public fun getNotificationMipmapResourceId(): Int
}
