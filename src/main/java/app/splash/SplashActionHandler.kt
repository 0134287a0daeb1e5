/*
 * Serves two unrelated callbacks. It routes taps on the main screen's navigation drawer to support
 * e-mail, settings, sharing and calls into e_2. It also sizes the help screen's toolbar to cover
 * the top window inset. Rapid repeated share taps are filtered through a timestamp kept on
 * ClickGuard.
 */
package app.splash

import android.content.Intent
import android.os.SystemClock
import android.util.TypedValue
import android.view.MenuItem
import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import app.premium.init.PremiumConstants
import app.util.ClickGuard
import com.google.android.material.navigation.NavigationView
import com.talredor.iquitos.mainapp.R
import com.talredor.iquitos.mainapp.ui.help.HelpActivity
import com.talredor.iquitos.mainapp.ui.settings.SettingsActivity
import com.talredor.iquitos.mainapp.ui.whatsweb.WhatsWebMainActivity
import com.telriro.premiumhelper.e_2

/**
 * One class serves several callbacks. Each override casts target to a different type, so target
 * must match the callback in use or the cast throws. `mode` names the use: 1 the help screen's
 * insets, 3 the home's drawer.
 */
class SplashActionHandler(
    private val target: Any,
    private val mode: Int,
) : OnApplyWindowInsetsListener,
    NavigationView.OnNavigationItemSelectedListener {

    /**
     * Returns true for each handled id, so the drawer treats the item as selected; unknown ids
     * return false.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        with(target as WhatsWebMainActivity) {
            return when (item.itemId) {
                // Both addresses come from the same configuration, and the support call receives
                // them together with the activity.
                R.id.nav_help -> {
                    // Support e-mail and VIP support e-mail from the configuration
                    e_2.a_2.a().E.also {
                        it.sendSupportEmail(
                            this,
                            it.configuration.get(PremiumConstants.PH_SUPPORT_EMAIL),
                            it.configuration.get(PremiumConstants.PH_SUPPORT_VIP_EMAIL),
                        )
                    }
                    true
                }
                R.id.nav_matchElements -> {
                    e_2.a_2.a().H_3.b(this, "drawer")
                    true
                }
                R.id.manage -> {
                    val fragmentManager = supportFragmentManager
                    // The activity's fragment manager and the value 14 are passed straight through
                    // to e_2.k.
                    e_2.k(e_2.a_2.a(), fragmentManager, 14)
                    true
                }
                R.id.nav_settings -> {
                    startActivity(Intent(this, SettingsActivity::class.java))
                    true
                }
                // Builds a plain-text ACTION_SEND intent with the review text, formatted with the
                // app name and a store link built from this package name.
                R.id.nav_share -> {
                    // This call runs before the click guard, so it happens even for taps that are
                    // then ignored.
                    e_2.a_2.a().f()
                    val sendIntent = Intent().apply{
                        action = Intent.ACTION_SEND
                        putExtra(
                            Intent.EXTRA_TEXT,
                            getString(
                                R.string.app_short_review,
                                getString(R.string.app_name),
                                "http://play.google.com/store/apps/details?id=" + packageName,
                            ),
                        )
                        type = "text/plain"
                    }
                    // Ignore taps that come within 500 ms of the previous one
                    val elapsedRealtime = SystemClock.elapsedRealtime()
                    // Example: the last share at 10 000 ms and a tap at 10 300 ms gives 300 < 500,
                    // so nothing starts; a tap at 10 600 ms passes and becomes the new timestamp.
                    // The value lives on ClickGuard, not on this instance.
                    if (elapsedRealtime - ClickGuard.lastClickTime < 500L) return true
                    ClickGuard.lastClickTime = elapsedRealtime
                    startActivity(sendIntent)
                    true
                }
                else -> false
            }
        }
    }

    /**
     * The toolbar grows by the top inset and is padded by the same amount, so its content sits
     * below the system bars. Example: an action bar size of 168 px and a top inset of 72 px give a
     * height of 240 and top padding of 72.
     */
    override fun onApplyWindowInsets(view: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        // 7 = status bars, navigation bars and caption bar
        val toolbarHeight = windowInsets.getInsets(7).top
        val typedValue = TypedValue()
        with(target as HelpActivity) {
            val attributeFound =
                theme.resolveAttribute(android.R.attr.actionBarSize, typedValue, true)
            // Uses the theme's actionBarSize when it resolves, and otherwise falls back to the
            // app's default height dimension.
            val actionBarSize = if (attributeFound) {
                TypedValue.complexToDimensionPixelSize(
                    typedValue.data,
                    resources.displayMetrics
                )
            } else {
                resources.getDimensionPixelSize(R.dimen.default_actionbar_height)
            }
            val toolbarLayoutParams = binding.toolbar.layoutParams
            toolbarLayoutParams.height = actionBarSize + toolbarHeight
            binding.toolbar.layoutParams = toolbarLayoutParams
            binding.toolbar.setPadding(0, toolbarHeight, 0, 0)
        }

        // The insets are returned unconsumed.
        return windowInsets
    }
}
