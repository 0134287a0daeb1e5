/*
 * Runs a three-page intro in a ViewPager2 with swiping turned off, and builds one indicator dot
 * per page in code. updatePage keeps the dots, the next button's label and the skip button's
 * visibility in step with a page index. onCreate calls it with 0 and registers a
 * PageChangeCallback that holds this activity. finishOnboarding makes PremiumHelper calls and then
 * opens either the intent built for LaunchMode.START_LIKE_PRO or the configured main activity. In
 * both branches it then finishes itself.
 */
package com.talredor.iquitos.mainapp.ui.onboarding

import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import app.callbacks.PaddingInsetsListener
import com.talredor.iquitos.mainapp.R
import com.telriro.premiumhelper.PremiumHelper
import databinding.OnboardingBinding
import onboarding.AllFilesClickListener
import onboarding.BatteryClickListener
import onboarding.OnboardingAdapter
import onboarding.OnboardingPage
import onboarding.OnboardingPageTransformer
import onboarding.PageChangeCallback
import premium.paywall.LaunchMode
import app.premium.init.PremiumConstants
import java.util.ArrayList

class OnboardingActivity : AppCompatActivity() {
    lateinit var binding: OnboardingBinding
    /**
     * Dot at index i stands for page i. This is lateinit and set in onCreate, so calling
     * updatePage before that throws.
     */
    private lateinit var dots: ArrayList<ImageView>

    /**
     * Positions 0..2 follow this order; its size sets how many dots are made and which index
     * counts as last.
     */
    private val pages = listOf(
        OnboardingPage(R.drawable.onboarding_1, R.string.onboarding_title_1, R.string.onboarding_desc_1),
        OnboardingPage(R.drawable.onboarding_2, R.string.onboarding_title_2, R.string.onboarding_desc_2),
        OnboardingPage(R.drawable.onboarding_3, R.string.onboarding_title_3, R.string.onboarding_desc_3)
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        enableEdgeToEdge()
        binding = OnboardingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val content = findViewById<ViewGroup>(android.R.id.content)
        // After setContentView the first child of content is the inflated root. The ?. calls skip
        // registering the insets listener when there is no such child.
        content?.getChildAt(0)?.let { rootView ->
            ViewCompat.setOnApplyWindowInsetsListener(rootView, PaddingInsetsListener(rootView, rootView))
        }

        val pagerAdapter = OnboardingAdapter(pages)
        binding.pager.apply {
            adapter = pagerAdapter
            isUserInputEnabled = false // Disable swiping manually
            // A limit of 2 keeps up to two pages on either side alive, so with three pages every
            // page stays attached.
            offscreenPageLimit = 2
            setPageTransformer(OnboardingPageTransformer(0))
            registerOnPageChangeCallback(PageChangeCallback(this@OnboardingActivity))
        }

        // Create the page indicator dots
        val dotWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f, resources.displayMetrics).toInt()
        // dotWidth is 4dp in pixels for this density, truncated by toInt; at density 2.75 that is
        // 11.0, giving 11 px. It serves as both the left and right margin, so adjacent dots sit
        // 8dp apart. The top and bottom margins reuse the values already on the new LayoutParams.
        dots = ArrayList<ImageView>(pages.size).apply {
            repeat(pages.size) {
                add(ImageView(this@OnboardingActivity).apply {
                    layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    ).apply {
                        setMargins(dotWidth, topMargin, dotWidth, bottomMargin)
                    }
                })
            }
        }

        dots.forEach { binding.dotsLayout.addView(it) }
        // Runs only after every dot is in the layout, so the first dot is highlighted and the
        // buttons match page 0.
        updatePage(0) // Initialize UI

        binding.nextButton.setOnClickListener(BatteryClickListener(this, 0))
        binding.skipButton.setOnClickListener(AllFilesClickListener(this, 0))
    }

    /**
     * A position outside 0 until pages.size highlights no dot and is treated as not the last page.
     */
    fun updatePage(position: Int) {
        // Highlight the dot of the current page
        dots.forEachIndexed { index, imageView ->
            imageView.setImageResource(if (index == position) R.drawable.onboarding_indicator else R.drawable.onboarding_indicator_inactive)
        }

        // With three pages only position 2 is last; it turns next into finish and hides skip.
        val isLastPage = position == pages.size - 1
        binding.nextButton.setText(if (isLastPage) R.string.finish else R.string.next)
        // INVISIBLE rather than GONE keeps the skip button's space, so the layout does not shift
        // on the last page.
        binding.skipButton.visibility = if (isLastPage) View.INVISIBLE else View.VISIBLE
    }

    fun finishOnboarding() {
        val premiumHelper = PremiumHelper.getInstance()
        // The "intro_complete" key and true are passed here before any navigation starts.
        premiumHelper.d.o("intro_complete", true)
        val configManager = premiumHelper.i

        // Check if we need to show intro offer directly.
        val isTimeToAttachIntro =
            configManager.get(PremiumConstants.PH_SHOW_START_LIKE_PRO_AFTER_INTRO) && premiumHelper.i()

        // The && evaluates premiumHelper.i() only when PH_SHOW_START_LIKE_PRO_AFTER_INTRO is set.
        if (isTimeToAttachIntro) {
            // If it's time to show an introductory offer, get the intent directly.
            val awaitableSettings = premiumHelper.H_3
            val strategy = awaitableSettings.chain
            // A null intent ends in IllegalStateException, so nothing is launched and finish() is
            // not reached.
            val intentToLaunch = strategy.a(this@OnboardingActivity, LaunchMode.START_LIKE_PRO, null)
                ?: throw IllegalStateException("Library strategy chain should never return null")

            // Add the premium screen type extra.
            intentToLaunch.putExtra("premium_screen_type", LaunchMode.START_LIKE_PRO)
            startActivity(intentToLaunch)
        } else {
            // If it's not time for intro offer, just launch our main activity.
            val mainActivityIntent = Intent(this@OnboardingActivity, configManager.configuration.mainActivityClass)
            startActivity(mainActivityIntent)
        }

        // Both branches end here, so back from the next screen does not return to the intro.
        finish()
    }
}
