package app.compose2

import android.os.Build
import java.util.Locale

class RobolectricHook {
    /**
     * On any build whose lowercased fingerprint is not "robolectric", hook is null, so callers
     * must check it first.
     */
    companion object {
        // Only set when running under Robolectric; the hook then ignores every event.
        val hook = if (Build.FINGERPRINT.toLowerCase(Locale.ROOT) == "robolectric") TestHook() else null

        class TestHook : BaseHook() {
            override fun handle(event: HookEvent) {
            }
        }
    }
}
