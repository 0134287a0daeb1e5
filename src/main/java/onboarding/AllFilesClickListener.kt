package onboarding

import android.view.View
import com.talredor.iquitos.mainapp.ui.onboarding.OnboardingActivity

/**
 * The onboarding's skip button: ends the intro at once.
 */
class AllFilesClickListener(private val activity: OnboardingActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.finishOnboarding()
    }
}
