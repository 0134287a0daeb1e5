package S9

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.talredor.iquitos.mainapp.ui.cleaner.fragments.CleanerFragment

/**
 * Back from the app's settings page: asks for the storage permission again.
 */
class CleanerActivityResultCallback(val fragment: CleanerFragment) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        fragment.scanner.requestPermissions()
    }
}
