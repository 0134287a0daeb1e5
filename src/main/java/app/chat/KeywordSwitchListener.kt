package app.chat

import android.widget.CompoundButton
import com.talredor.iquitos.mainapp.R
import com.talredor.iquitos.mainapp.ui.warm.activities.KeywordChatActivity
import com.talredor.iquitos.warm.data.db.entities.WAWatcherKeyword

/**
 * Stores the keyword's monitoring flag and shows the new status.
 */
class KeywordSwitchListener(private val activity: KeywordChatActivity) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        activity.monitoringStatus = isChecked
        activity.viewModel.setIsMonitoring(WAWatcherKeyword(key = activity.keywordName), isChecked)
        activity.binding.statusView.text =
            activity.getString(if (isChecked) R.string.monitoring_on else R.string.monitoring_off)
    }
}
