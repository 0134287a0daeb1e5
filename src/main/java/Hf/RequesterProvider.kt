package Hf

import androidx.appcompat.app.AppCompatActivity
import app.permission.MultiplePermissionsRequester
import app.support.PermissionList
import com.talredor.iquitos.mainapp.ui.cleaner.fragments.CleanerFragment

/**
 * Builds the storage permission requester of [fragment]'s activity on first use.
 */
class RequesterProvider(val fragment: CleanerFragment, val type: Int) : () -> MultiplePermissionsRequester {
    override fun invoke(): MultiplePermissionsRequester {
        return MultiplePermissionsRequester(
            fragment.requireActivity() as AppCompatActivity,
            PermissionList.requiredPermissions()
        )
    }
}
