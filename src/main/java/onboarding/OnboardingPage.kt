package onboarding

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * One intro page: its picture, title and description.
 */
data class OnboardingPage(
    @DrawableRes val imageRes: Int,
    @StringRes val titleRes: Int,
    @StringRes val descriptionRes: Int,
)
