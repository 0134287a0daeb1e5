package app.cleaner2

import android.content.DialogInterface
import androidx.appcompat.app.AppCompatActivity
import com.talredor.iquitos.mainapp.ui.cleaner.fragments.CleanerFilesFragment
import nf.H_2

class HappyMomentDialogAction(
    val fragment: CleanerFilesFragment
) : (DialogInterface, Int) -> Unit {
    override fun invoke(dialog: DialogInterface, which: Int) {
        dialog.apply{
            // Work starts in CleanerFilesClickCoroutine before the dialog closes, so it does not
            // wait for the dismissal.
            nf.f_2.c(
                H_2.a(vf.b_2.d),
                null,
                null,
                app.cleaner2.CleanerFilesClickCoroutine(fragment, null),
                3
            )

            dismiss()

            // The happy-moment call is made only when the host activity is an AppCompatActivity.
            if (fragment.requireActivity() is AppCompatActivity) {
                val activity = fragment.requireActivity() as AppCompatActivity
                Cg.a_2.a.a("onHappyMoment: Activity=%s", activity::class.java.simpleName)
                com.telriro.premiumhelper.e_2.h(
                    com.telriro.premiumhelper.e_2.a_2.a(),
                    activity,
                    8
                )

            }
        }
    }
}
