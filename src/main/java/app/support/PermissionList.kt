package app.support

import android.Manifest
import android.os.Build

/**
 * The runtime permissions the app asks for: reading the messaging app's media folder, and from
 * Android 13 posting its notifications.
 */
object PermissionList {

    @JvmStatic
    fun requiredPermissions(): Array<String> =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) arrayOf(
            Manifest.permission.POST_NOTIFICATIONS,
            Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_MEDIA_VIDEO,
            Manifest.permission.READ_MEDIA_AUDIO
        ) else arrayOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )

    @JvmStatic
    fun permissions(): Array<String> = requiredPermissions()
}
