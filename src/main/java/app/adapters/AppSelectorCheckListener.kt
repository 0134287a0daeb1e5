/*
 * Reacts to a row's check box by first storing the new state in the adapter's items. If a dialog
 * is attached, a check is passed to the dialog's listener. An uncheck is refused when no item in
 * the dialog's appsAdapter is still selected: a toast is shown and the row is selected again.
 * Otherwise the user is asked to confirm in an AlertDialog whose yes button runs
 * ConfirmClickListener wrapping a DisableAppAction. The row is then redrawn.
 */
package app.adapters

import android.widget.CompoundButton
import androidx.appcompat.app.AlertDialog
import app.common.ToastUtils
import app.dialogs.CancelClickListener
import app.dialogs.ChoiceClickListener as ConfirmClickListener
import app.dialogs.DialogChoiceHandler as DisableAppAction
import com.talredor.iquitos.mainapp.R

class AppSelectorCheckListener(
    private val adapter: AppSelectorAdapter,
    private val position: Int
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // This is written before the emptiness check below, so that check already sees this row as
        // unselected. For example, unchecking the only selected item out of three leaves the
        // filter empty and leads to the toast.
        adapter.items[position].isSelected = isChecked
        adapter.dialog?.apply {
            val appItem = adapter.items[position]
            if (isChecked)
                listener?.onAppSelected(appItem, isChecked)
            else {
                // isNullOrEmpty is also true when appsAdapter or its items is null. In that case
                // the re-select below does nothing.
                val shouldClearApp = appsAdapter?.items?.filter { it.isSelected }.isNullOrEmpty()

                if (shouldClearApp) {
                    context?.getString(R.string.should_have_one_app_at_least)?.let { message: String ->
                        ToastUtils.show(
                            message
                        )
                    }
                    // This only restores the data; the redraw at the end sets the box back to
                    // checked.
                    appsAdapter?.items?.get(position)?.isSelected = true
                } else {
                    context?.let { context->
                        val confirmListener = DisableAppAction(this, appItem, position, isChecked)
                        val msg = context.getString(R.string.disable_app_can_cause_problems, appItem.appName)
                        AlertDialog.Builder(context).setTitle(context.getString(R.string.are_you_sure_you_want)).setCancelable(true)
                            .setMessage(msg).setPositiveButton(
                                context.getString(R.string.yes),
                                ConfirmClickListener(confirmListener)
                            )
                            .setNegativeButton(
                                context.getString(R.string.cancel),
                                CancelClickListener()
                            ).show()
                    }
                }
            }

            // This runs in every branch while a dialog is attached. Rebinding reapplies isSelected
            // to the box and installs a fresh listener.
            appsAdapter?.notifyItemChanged(position)
        }
    }
}
