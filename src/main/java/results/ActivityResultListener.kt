package results

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.talredor.iquitos.mainapp.ui.whatsweb.WhatsWebMainActivity

/**
 * Back from the permission screen a home card opened: once it reports everything granted, the card
 * goes on to its screen. Kind 2 is the selected-apps card, 3 the status saver card.
 */
class ActivityResultListener(private val activity: WhatsWebMainActivity, private val kind: Int) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) return
        when (kind) {
            2 -> activity.binding.selectedAppCard.performClick()
            else -> activity.binding.whatsappWebCard.performClick()
        }
    }
}
