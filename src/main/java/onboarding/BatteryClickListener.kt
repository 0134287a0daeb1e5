package onboarding

import android.view.View
import com.talredor.iquitos.mainapp.ui.onboarding.OnboardingActivity

/**
 * The onboarding's next button: the next page, or on the last page the end of the intro.
 */
class BatteryClickListener(private val activity: OnboardingActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val pager = activity.binding.pager
        val lastPage = (pager.adapter?.itemCount ?: 0) - 1
        if (pager.currentItem < lastPage) {
            pager.currentItem = pager.currentItem + 1
        } else {
            activity.finishOnboarding()
        }
    }
}
