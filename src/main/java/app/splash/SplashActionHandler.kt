package app.splash

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Intent
import android.os.SystemClock
import android.util.TypedValue
import android.view.MenuItem
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import app.anim.util.AnimUtils
import app.util.ClickGuard
import com.google.android.material.navigation.NavigationView
import com.talredor.iquitos.mainapp.ui.help.HelpActivity
import com.talredor.iquitos.mainapp.ui.settings.SettingsActivity
import com.talredor.iquitos.mainapp.ui.whatsweb.WhatsWebMainActivity
import com.telriro.premiumhelper.e_2
import g2.K_2
import g2.y_2
import app.listeners.p0_2
import app.listeners.r0_2
import kotlin.math.max
import x1.i0_2
import x1.t_2

/**
 * One class serves several callbacks. Each override casts target to a different type, so target
 * must match the callback in use or the cast throws. `mode` only selects the branch in invoke().
 */
class SplashActionHandler(
    private val target: Any,
    private val mode: Int,
) : t_2,
    Y6.r_2.a_2,
    NavigationView.OnNavigationItemSelectedListener,
    j2.l.a_2 {

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        with(target as WhatsWebMainActivity) {
            return when (item.itemId) {
                R.id.nav_help -> {
                    // Support e-mail and VIP support e-mail from the configuration
                    e_2.a_2.a().E.also {
                        it.e(
                            this,
                            it.b.g(Ub.d_2.q0),
                            it.b.g(Ub.d_2.r0),
                        )
                    }
                    // Returning true marks the item as handled.
                    true
                }
                R.id.nav_matchElements -> {
                    e_2.a_2.a().H_3.b(this, "drawer")
                    true
                }
                R.id.manage -> {
                    val fragmentManager = supportFragmentManager
                    e_2.k(e_2.a_2.a(), fragmentManager, 14)
                    true
                }
                R.id.nav_settings -> {
                    startActivity(Intent(this, SettingsActivity::class.java))
                    true
                }
                R.id.nav_share -> {
                    // This runs on every tap, including taps the guard below then drops.
                    e_2.a_2.a().f()
                    val sendIntent = Intent().apply{
                        action = Intent.ACTION_SEND
                        putExtra(
                            Intent.EXTRA_TEXT,
                            getString(
                                R.string.app_short_review,
                                getString(2131951673),
                                "http://play.google.com/store/apps/details?id=" + packageName,
                            ),
                        )
                        type = "text/plain"
                    }
                    // Ignore taps that come within 500 ms of the previous one
                    val elapsedRealtime = SystemClock.elapsedRealtime()
                    if (elapsedRealtime - ClickGuard.lastClickTime < 500L) return true
                    // The time is stored only when a share goes through, so a dropped tap does not
                    // extend the 500 ms window.
                    ClickGuard.lastClickTime = elapsedRealtime
                    startActivity(sendIntent)
                    true
                }
                else -> false
            }
        }
    }

    /**
     * Plays the title animation (1000 ms), then the progress animation (500 ms), then a 1000 ms
     * hold: 2.5 s before the end listener reports completion.
     */
    fun b(splashScreenViewProvider: u1.j_2) {
        val initialLogoSize = with(splashScreenViewProvider.a.b()) {
            // The larger side makes the logo square, e.g. 120x96 becomes 120x120. A zero size
            // gives null, which leaves the logo's layout size unchanged.
            max(width, height).takeIf { it > 0 }
        }
        with(target as SplashAnimator) {
            if (initialLogoSize != null) {
                logo.layoutParams = logo.layoutParams.apply {
                    width = initialLogoSize
                    height = initialLogoSize
                }
            }
            val textAnimator = AnimUtils.createAnimator(title as TextView, 0f, 1f).apply {
                duration = 1000
                interpolator = AccelerateDecelerateInterpolator()
            }
            val progressAnimator = AnimUtils.createAnimator(progressBar, 0f, 1f).apply {
                duration = 500
                interpolator = AccelerateDecelerateInterpolator()
            }
            val stateChange = AnimatorSet().apply {
                playSequentially(textAnimator, progressAnimator)
            }
            // Has no visible effect. It only holds for 1000 ms after the progress animation before
            // the set ends.
            val empty = ValueAnimator.ofFloat(1f).apply {
                duration = 1000
            }

            AnimatorSet().apply {
                playSequentially(stateChange, empty)
                // The start listener fires when the whole set starts. The end listener fires only
                // after the hold.
                addListener(SplashAnimator.SplashStartListener(splashScreenViewProvider))
                addListener(SplashAnimator.SplashEndListener(this@with))
                AnimUtils.doOnLifecycleEvent(this, activity.lifecycle, Lifecycle.Event.ON_STOP)
            }.start()
        }
    }

    override fun c(view: View, windowInsets: i0_2): i0_2 {
        // 7 = status bars, navigation bars and caption bar
        val toolbarHeight = windowInsets.a.g(7).b
        val typedValue = TypedValue()
        with(target as HelpActivity) {
            // resolveAttribute returns false when the theme has no actionBarSize, and the fallback
            // dimension is used instead.
            val attributeFound =
                theme.resolveAttribute(android.R.attr.actionBarSize, typedValue, true)
            val actionBarSize = if (attributeFound) {
                TypedValue.complexToDimensionPixelSize(
                    typedValue.data,
                    resources.displayMetrics
                )
            } else {
                resources.getDimensionPixelSize(R.dimen.fallback_action_bar_size)
            }
            val toolbarLayoutParams = binding.toolbar.layoutParams
            // The inset is added to the height and also used as top padding, so the content area
            // stays actionBarSize tall. E.g. 147 + 63 = 210 px high with 63 px padding.
            toolbarLayoutParams.height = actionBarSize + toolbarHeight
            binding.toolbar.layoutParams = toolbarLayoutParams
            binding.toolbar.setPadding(0, toolbarHeight, 0, 0)
        }

        // The incoming insets are returned unchanged.
        return windowInsets
    }

    override fun invoke(o: Any) {
        when (mode) {
            // Mode 2 expects an r0_2.c_2 and a p0_2 target. Any other mode expects a y_2 and a K_2
            // target.
            2 -> (o as r0_2.c_2).Q((target as p0_2).n)
            else -> (o as y_2).onVideoSizeChanged(target as K_2)
        }
    }
}
