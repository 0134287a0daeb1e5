// Stand-in for an unknown outside SDK's init call (com.zx.LB) made by the old home screen
// (MainActivity): does nothing.
package com.zx

import android.app.Activity

object LB {
    @JvmStatic
    fun init(activity: Activity) {}
}
