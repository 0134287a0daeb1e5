package settings

import com.talredor.iquitos.mainapp.R

object AppConstants {
    /**
     * The intro's pictures, one per feature, in the order they are shown.
     */
    fun introImages(): List<Int> = listOf(
        R.drawable.onboarding_feature_scan_tool,
        R.drawable.onboarding_feature_scan_deleted,
        R.drawable.onboarding_feature_status_saver,
        R.drawable.onboarding_feature_scan_cleaner,
        R.drawable.onboarding_feature_direct_chat,
    )
}
