/*
 * Requests a group of runtime permissions and reports the outcome through four optional callbacks.
 * The constructor registers an activity-result launcher on the activity or fragment, with
 * PermissionResultCallback as the receiver. It also hooks the application's lifecycle callbacks so
 * that destroying the host activity unregisters both. requestPermissions checks what is already
 * granted and may first hand the rationale to onShowRationale. Otherwise it launches the system
 * request for the missing permissions, and the result arrives in PermissionResultCallback. The
 * inherited isRequesting links the rationale step to that result.
 */
package app.permission

import android.Manifest
import android.app.Activity
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import common.ActivityLifecycleAdapter
import common.FilteredActivityCallbacks
import logging.AppLogger

class MultiplePermissionsRequester(
    activity: AppCompatActivity,
    val permissions: Array<String>,
    caller: ActivityResultCaller = activity
) : PermissionRequester(activity) {

    /**
     * For a fragment, which gets the result itself; by default it asks for storage access.
     */
    constructor(
        fragment: Fragment,
        permissions: Array<String> = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    ) : this(fragment.requireActivity() as AppCompatActivity, permissions, fragment)

    /**
     * Registered in init, so the requester must be built before its caller reaches STARTED,
     * because AndroidX rejects later registration.
     */
    val launcher: ActivityResultLauncher<Array<String>>
    var onAllGranted: ((MultiplePermissionsRequester) -> Unit)? = null
    var onPermissionsResult: ((MultiplePermissionsRequester, Map<String, Boolean>) -> Unit)? = null
    var onShowRationale: ((MultiplePermissionsRequester, List<String>) -> Unit)? = null
    /**
     * Its Boolean argument is true when isRequesting was false at the moment the result arrived.
     */
    var onPermissionsDenied: ((MultiplePermissionsRequester, Map<String, Boolean>, Boolean) -> Unit)? =
        null
    /**
     * Set once the host activity is destroyed. After that, requestPermissions does nothing.
     */
    var isDestroyed = false

    val lifecycleCallbacks: FilteredActivityCallbacks

    init {
        launcher = caller.registerForActivityResult(
            RequestMultiplePermissions(),
            PermissionResultCallback(this)
        )

        lifecycleCallbacks = FilteredActivityCallbacks(activity::class.java, object: ActivityLifecycleAdapter {
            override fun onActivityDestroyed(activity: Activity) {
                lifecycleCallbacks?.let { callback ->
                    isDestroyed = true
                    // Unregistering here and then the launcher ensures that no result or lifecycle
                    // event reaches this requester after its activity is gone.
                    activity.application?.unregisterActivityLifecycleCallbacks(callback)
                    launcher.unregister()
                }
            }

        })

        // If the activity has no application yet, nothing is registered and only an error is
        // logged.
        activity.application?.registerActivityLifecycleCallbacks(lifecycleCallbacks)
            ?: AppLogger.logger.error("Initialization of MultiplePermissionsRequester should be done when host activity had already created")
    }

    fun requestPermissions() {
        // A finishing or destroyed host gets neither a request nor a callback.
        if (!isDestroyed && !activity.isFinishing) {

            // Check if all permissions were granted
            val areAllPermissionsAllowed: Boolean = permissions.all {
                PermissionUtils.hasPermission(
                    activity,
                    it
                )
            }
            // With nothing missing, the launcher is skipped and onAllGranted runs at once.
            if (areAllPermissionsAllowed) {
                onAllGranted?.invoke(this)
            } else {
                // Check if showing to the user a rationale is necessary
                if (PermissionUtils.shouldShowRationale(
                        activity,
                        permissions
                    ) && !isRequesting && onShowRationale != null
                ) {
                    // Marking the request as in progress makes the next call, made after the
                    // rationale, bypass this branch and go straight to the launcher.
                    isRequesting = true
                    onShowRationale?.invoke(
                        this,
                        permissions.filter {
                            ActivityCompat.shouldShowRequestPermissionRationale(
                                activity,
                                it
                            )
                        })
                } else {
                    // Only missing permissions are requested. For example, with CAMERA granted and
                    // RECORD_AUDIO not, the array holds just RECORD_AUDIO.
                    launcher.launch(permissions.filter {
                        !PermissionUtils.hasPermission(
                            activity,
                            it
                        )
                    }
                        .toTypedArray())
                }
            }
        }
    }
}
