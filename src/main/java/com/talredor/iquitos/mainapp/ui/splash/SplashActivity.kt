/*
 * Splash screen built on PHSplashActivity that runs the parent's startup, then hands the
 * application context to K_2.a.
 */
package com.talredor.iquitos.mainapp.ui.splash

import android.content.Context
import android.os.Bundle
import com.telriro.premiumhelper.ui.splash.PHSplashActivity
import v9.K_2

class SplashActivity : PHSplashActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The application-wide context is passed instead of this activity.
        val context: Context = applicationContext
        K_2.a(context)
    }
}
