package Hf

import app.permission.MultiplePermissionsRequester
import app.support.PermissionList
import com.talredor.iquitos.mainapp.ui.cleaner.fragments.CleanerFragment

/**
 * Builds [fragment]'s requester of the app's required permissions on first use.
 */
class RequesterProvider(val fragment: CleanerFragment, val type: Int) : () -> MultiplePermissionsRequester {
    override fun invoke(): MultiplePermissionsRequester {
        return MultiplePermissionsRequester(fragment, PermissionList.requiredPermissions())
    }
}
