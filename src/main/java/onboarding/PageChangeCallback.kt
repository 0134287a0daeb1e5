package onboarding

import androidx.viewpager2.widget.ViewPager2
import com.talredor.iquitos.mainapp.ui.onboarding.OnboardingActivity

/**
 * Keeps the dots and buttons of the onboarding screen on the page shown.
 */
class PageChangeCallback(private val activity: OnboardingActivity) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        activity.updatePage(position)
    }
}
