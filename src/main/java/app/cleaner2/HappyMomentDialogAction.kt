/*
 * Handles a dialog button press. It starts the cleaner-files click work on an IO-dispatched
 * coroutine and dismisses the dialog. When the host activity is an AppCompatActivity, it logs the
 * activity's class name and passes the activity to the premium helper call.
 */
package app.cleaner2

import android.content.DialogInterface
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.talredor.iquitos.mainapp.ui.cleaner.fragments.CleanerFilesFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HappyMomentDialogAction(
    val fragment: CleanerFilesFragment
) : (DialogInterface, Int) -> Unit {
    override fun invoke(dialog: DialogInterface, which: Int) {
        dialog.apply{
            // The launch returns at once, so the dialog is dismissed without waiting for the work
            // to finish.
            CoroutineScope(Dispatchers.IO).launch { CleanerFilesClickCoroutine(fragment)() }

            dismiss()

            if (fragment.requireActivity() is AppCompatActivity) {
                val activity = fragment.requireActivity() as AppCompatActivity
                Log.d("HappyMoment", "onHappyMoment: Activity=${activity::class.java.simpleName}")
                com.telriro.premiumhelper.e_2.h(
                    com.telriro.premiumhelper.e_2.a_2.a(),
                    activity,
                    8
                )

            }
        }
    }
}
