// Stand-in for an outside SDK's start-up call (obfuscated, unknown) made by the splash: does nothing.
package v9

import android.content.Context

object K_2 {
    @JvmStatic
    fun a(context: Context) {}
}
