package handlers

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.talredor.iquitos.mainapp.ui.whatsweb.WhatsWebMainActivity

/**
 * Back from the permission screen the cleaner card opened: once it reports everything granted, the
 * card goes on to the cleaner.
 */
class ResultHandler(private val activity: WhatsWebMainActivity, private val kind: Int) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            activity.binding.cleanerCard.performClick()
        }
    }
}
