/*
 * Receives the system's permission results for a MultiplePermissionsRequester and routes them to
 * its callbacks, clearing isRequesting on every path.
 */
package app.permission

import androidx.activity.result.ActivityResultCallback
import common.PreferenceHelper

/**
 * Target is the MultiplePermissionsRequester whose results arrive here.
 */
class PermissionResultCallback(val target: Any) : ActivityResultCallback<
        Map<String, Boolean>> {
    override fun onActivityResult(grantResults: Map<String, Boolean>) {
        val requester: MultiplePermissionsRequester = target as
                MultiplePermissionsRequester
        // An empty result map also passes this check, so it counts as all granted.
        if (grantResults.values.all { it }) {

            requester.onAllGranted?.invoke(requester)

            for (permission in requester.permissions) {
                // Every permission in the requester's list, not only those in this result, is
                // stored in preferences as "true".
                PreferenceHelper.put(permission, "true")
            }

            requester.isRequesting = false
        } else {
            val requestedPermissions: Array<String> = grantResults.keys.toTypedArray()

            // If the rationale applies to any returned permission, onPermissionsResult receives
            // the map. Otherwise onPermissionsDenied does.
            if (PermissionUtils.shouldShowRationale(
                    requester.activity,
                    requestedPermissions
                )
            ) {
                requester.onPermissionsResult?.invoke(requester, grantResults)
                requester.isRequesting = false
            } else {
                // The third argument is read before isRequesting is reset on the line after this
                // call.
                requester.onPermissionsDenied?.invoke(
                    requester,
                    grantResults,
                    !requester.isRequesting
                )
                requester.isRequesting = false
            }
        }
    }
}
