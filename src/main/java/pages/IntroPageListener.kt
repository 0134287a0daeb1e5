package pages

import androidx.viewpager2.widget.ViewPager2
import com.talredor.iquitos.mainapp.ui.intro.AppIntroActivity

/**
 * Tells the shown intro slide's page that it was selected, when the page listens for it.
 */
class IntroPageListener(private val activity: AppIntroActivity) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        (activity.k.e.getOrNull(position)?.a as? AppIntroActivity.PageSelectListener)?.onPageSelected(position)
    }
}
