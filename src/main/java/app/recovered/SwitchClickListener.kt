package app.recovered

import android.view.View
import android.widget.Toast
import androidx.lifecycle.viewModelScope
import base.showDialog
import com.talredor.iquitos.core_ui.CoreUiInitProvider
import com.talredor.iquitos.mainapp.R
import com.talredor.iquitos.warm.services.WarmNotificationListenerService
import com.telriro.premiumhelper.PremiumHelper
import com.telriro.premiumhelper.ui.settings.secret.PhSecretSettingsActivity
import com.telriro.premiumhelper.ui.settings.secret.SecretSettingsViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class SwitchClickListener(
    private val target: Any,
    private val mode: Int
) : View.OnClickListener {

    /**
     * Mode 0 expects a RecoveredDataFragment as the target and any other mode expects a
     * PhSecretSettingsActivity; the wrong type throws ClassCastException.
     */
    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                val fragment = target as RecoveredDataFragment
                // A detached fragment has no context, and the click is ignored.
                val context = fragment.context ?: return

                // If the listener service is already running, the alert is cleared and a toast is
                // shown instead of the dialog.
                if (WarmNotificationListenerService.isListenerRunning(context)) {
                    fragment.removeBackgroundServiceAlert()
                    Toast.makeText(
                        CoreUiInitProvider.appContext,
                        R.string.monitoring_activated,
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    fragment.backgroundServiceDialog
                        .value
                        .showDialog(fragment.childFragmentManager, "d")
                }
            }

            else -> {
                val activity = target as PhSecretSettingsActivity
                val vm = activity.viewModel.value

                // 2131362108 is the Firebase button of the source group
                val source =
                    if (activity.binding.sourceGroup.checkedButtonId == 2131362108) {
                        SecretSettingsViewModel.Source.Firebase
                    } else {
                        SecretSettingsViewModel.Source.Toto
                    }

                when (source) {
                    SecretSettingsViewModel.Source.Toto ->
                        vm.viewModelScope.launch(Dispatchers.IO) { vm.useToto() }

                    SecretSettingsViewModel.Source.Firebase -> {
                        // The state becomes Loading before the fetch starts, and
                        // onFirebaseConfigLoaded runs when the fetch completes, whether it
                        // succeeded or failed.
                        vm.state.update {
                            SecretSettingsViewModel.State.Loading(
                                SecretSettingsViewModel.Source.Firebase
                            )
                        }
                        PremiumHelper.get()
                            .remoteConfigManager
                            .config
                            .firebaseRemoteConfig
                            .fetchAndActivate()
                            .addOnCompleteListener { vm.onFirebaseConfigLoaded() }
                    }
                }
            }
        }
    }
}
