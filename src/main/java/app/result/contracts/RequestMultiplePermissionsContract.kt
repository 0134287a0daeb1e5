package app.result.contracts

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContract.SynchronousResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat

/**
 * Requests several permissions at once and maps each permission name to whether it was granted.
 */
class RequestMultiplePermissionsContract : ActivityResultContract<Array<String>, Map<String, Boolean>>() {

    override fun createIntent(context: Context, input: Array<String>): Intent {
        return Intent(ActivityResultContracts.RequestMultiplePermissions.ACTION_REQUEST_PERMISSIONS)
            .putExtra(
                ActivityResultContracts.RequestMultiplePermissions.EXTRA_PERMISSIONS, input
            )
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Map<String, Boolean> {
        when (resultCode) {
            // Any result code other than RESULT_OK, or a missing intent or extra, yields an empty
            // map.
            Activity.RESULT_OK -> if (intent != null) {
                val intentPermissions = intent.getStringArrayExtra(
                    ActivityResultContracts.RequestMultiplePermissions.EXTRA_PERMISSIONS
                )
                val grantResults =
                    intent.getIntArrayExtra(
                        ActivityResultContracts.RequestMultiplePermissions.EXTRA_PERMISSION_GRANT_RESULTS
                    )
                if (grantResults != null && intentPermissions != null) {
                    // zip stops at the shorter list, so a name without a matching grant result is
                    // dropped. For example, ["A","B"] with [GRANTED] gives {A=true}.
                    return intentPermissions.toList()
                        .zip(grantResults.map { it == PackageManager.PERMISSION_GRANTED })
                        .toMap()
                }
            }
        }
        return emptyMap()
    }

    override fun getSynchronousResult(
        context: Context,
        input: Array<String>
    ): SynchronousResult<Map<String, Boolean>>? {
        // An empty request completes at once without launching anything.
        if (input.isEmpty()) return SynchronousResult(emptyMap())

        for (permission in input) {
            if (ContextCompat.checkSelfPermission(
                    context, permission
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                // A single ungranted permission is enough to need the real request; returning null
                // makes the launcher start the intent.
                return null
            }
        }

        return SynchronousResult(input.associateWith { true })
    }

}
