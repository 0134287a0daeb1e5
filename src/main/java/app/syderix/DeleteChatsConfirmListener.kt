package app.syderix

import android.content.DialogInterface
import android.view.ActionMode
import com.talredor.iquitos.mainapp.ui.warm.monitoredapps.MonitoredAppRecoveredChatFragment
import com.talredor.iquitos.mainapp.ui.warm.monitoredapps.MonitoredAppRecoveredChatFragment.ActionModeCallback.ActionItemCoroutine
import kotlinx.coroutines.launch

class DeleteChatsConfirmListener(private val fragment: MonitoredAppRecoveredChatFragment, private val actionMode: ActionMode) : (DialogInterface, Int) -> Unit {
    override fun invoke(@Suppress("UNUSED_PARAMETER") dialog: DialogInterface, @Suppress("UNUSED_PARAMETER") which: Int) {
        // Confirming with nothing selected does nothing; otherwise ActionItemCoroutine runs on the
        // fragment's scope with the current action mode.
        if (fragment.selectedItems.size > 0) {
            fragment.launch(block = ActionItemCoroutine(fragment, actionMode, null))
        }
    }
}
