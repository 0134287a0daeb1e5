// Stand-in for an unknown outside SDK's start call (unnamed.GameLauncher) made by the old home screen
// (MainActivity): does nothing.
package unnamed

import android.app.Activity

object GameLauncher {
    @JvmStatic
    fun StartGame(activity: Activity) {}
}
