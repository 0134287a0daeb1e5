// Stand-in for the monetisation library's splash screen (no ads, no consent, no offer): shows the
// splash layout, then opens the configured intro screen on the first run (until the intro is
// complete) and the main screen on later runs.
package com.telriro.premiumhelper.ui.splash

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.talredor.iquitos.mainapp.R
import com.telriro.premiumhelper.PremiumHelper
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

open class PHSplashActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ph_splash)
        lifecycleScope.launch {
            delay(SPLASH_MILLIS)
            val helper = PremiumHelper.getInstance()
            val configuration = helper.i.configuration
            val next = if (helper.isOnboardingComplete()) configuration.mainActivityClass else configuration.introActivityClass
            startActivity(Intent(this@PHSplashActivity, next))
            finish()
        }
    }

    companion object {
        const val SPLASH_MILLIS = 1000L
    }
}
