/*
 * Routes activity results by opcode. For opcode 1, target is a status saver fragment waiting for a
 * folder pick. A valid pick is stored, granted persistently and opens the pager, while an invalid
 * one shows a toast and offers the button again. Any other opcode treats the result as an Int
 * result code and runs target as a function only for one specific code.
 */
package app.callbacks

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.status.listeners.LaunchIntentClickListener
import app.support.AppPrefs
import com.talredor.iquitos.mainapp.ui.status.fragments.StatusSaverFragment
import storage.StorageHelper
import app.common.ToastUtils
import com.talredor.iquitos.mainapp.R

/**
 * Activity results: opcode 1 is the status saver's folder pick, any other runs a pending action on
 * its result code. (The ad SDKs' callbacks merged into this class are not part of this build.)
 */
class ActivityResultHandler(@JvmField val target: Any?, @JvmField val opcode: Int) :
    ActivityResultCallback<Any?> {

    override fun onActivityResult(result: Any?) {
        when (opcode) {
            1 -> {
                val `activityResult` = (result as ActivityResult)
                val fragment = target as StatusSaverFragment
                // Results that arrive while the fragment is not waiting for folder access, or that
                // carry no data Uri, are dropped without feedback.
                if (fragment.awaitingFolderAccess) {
                    val data2 = `activityResult`.data
                    if ((if (data2 != null) data2.getData() else null) != null) {
                        val dataUri: Uri = data2!!.getData()!!
                        val context = fragment.requireContext()
                        if (StorageHelper.isValidFolder(context, dataUri)) {
                            AppPrefs.documentTreeLocation = dataUri.toString()
                            // Takes persistable read and write grants so the stored tree Uri stays
                            // usable after the process restarts.
                            fragment.requireContext().getContentResolver()
                                .takePersistableUriPermission(
                                    dataUri,
                                    Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                                )
                            if (fragment.button != null)
                                fragment.button!!.setVisibility(
                                    View.GONE
                                )
                            fragment.setupViewPager()
                        } else {
                            // On an invalid folder the button is made visible again and wired to a
                            // LaunchIntentClickListener for the fragment.
                            ToastUtils.show(R.string.wrong_status_folder)
                            if (fragment.button != null)
                                fragment.button!!.setOnClickListener(LaunchIntentClickListener(fragment))
                            if (fragment.button != null)
                                fragment.button!!.setVisibility(View.VISIBLE)
                        }
                    }
                }
            }

            else -> {
                // Any result code other than 1347566 leaves the target unrun, and a non-Int result
                // throws ClassCastException.
                val resultCode = result as Int
                if (resultCode == 1347566)
                    (target as () -> Unit).invoke()
            }
        }

    }
}
