package app.util

/**
 * When the last guarded click went through (elapsed realtime, ms).
 */
object ClickGuard {
    @JvmStatic
    var lastClickTime: Long = 0L
}
