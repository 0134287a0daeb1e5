/*
 * Runs one of three screen actions on click, chosen by the integer type fixed at construction. The
 * target is cast to the screen class that type expects, so a mismatched target and type throws a
 * ClassCastException only when the view is clicked.
 */
package app.bootstrap

import C9.b_2
import android.content.Intent
import android.view.View
import com.talredor.iquitos.mainapp.DebugActivity
import com.talredor.iquitos.mainapp.ui.dialogs.AppSelectorDialog
import com.talredor.iquitos.mainapp.ui.dialogs.MonitoredAppsSelectorDialog
import com.talredor.iquitos.mainapp.ui.whatsweb.SelectedAppsActivity

/**
 * Click listener whose action is chosen by [type].
 */
class ActionClickListener(
    val target: Any,
    val type: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        val activity = target
        when (type) {
            0 -> {
                // The debug screen opens only when the typed text exactly matches the fixed
                // password string; any other input does nothing and gives no feedback.
                val binding = (activity as DebugActivity).binding
                if (binding.passwordEditText.text.toString() == "<debug-password>") {
                    // Opens the preferences debug screen in editable mode.
                    val context = b_2.a().a
                    val intent = Intent(context, com.preference.ui.debug.DebugActivity::class.java)
                    // NEW_TASK lets the launch succeed even if this context is not an Activity.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    intent.putExtra("editable", true)
                    context.startActivity(intent)
                }
            }
            1 -> {
                val monitoredAppsSelectorDialog = activity as MonitoredAppsSelectorDialog
                val context = monitoredAppsSelectorDialog.context
                // A dialog that has no attached context ignores the click instead of building the
                // selector.
                if (context != null) {
                    // The selector gets the ids of the apps already monitored plus this dialog,
                    // and is shown in the dialog's child fragment manager under the tag "a".
                    val list = monitoredAppsSelectorDialog.monitoredApps.map { it.appId }
                    AppSelectorDialog(list, monitoredAppsSelectorDialog).show(monitoredAppsSelectorDialog.childFragmentManager, "a")
                }
            }
            else -> {
                val selectedAppsActivity = activity as SelectedAppsActivity
                selectedAppsActivity.finish()
            }
        }
    }
}
