package app.callbacks

import actions.PendingAction
import activityresult.ResultCallback
import activityresult.ResultPayload
import android.content.Intent
import android.net.Uri
import android.view.View
import app.support.AppPrefs
import clicks.FragmentClickHandler
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl
import com.talredor.iquitos.mainapp.ui.status.fragments.StatusSaverFragment
import functions.Mapper
import storage.StorageHelper
import app.common.ToastUtils
import yads.ce2
import yads.me2
import yads.mf1
import yads.zn0

class ActivityResultHandler(@JvmField val target: Any?, @JvmField val opcode: Int) : mf1,
    ResultCallback<Any?>,
    Mapper<Any?, Any?> {
    override fun invoke(primaryData: Any?) {
        zn0.f(target as ce2, primaryData as me2)
    }

    override fun apply(p0: Any?): Any? {
        return AppLovinNativeAdImpl.c(target as AppLovinNativeAdImpl, p0 as com.applovin.impl.h5_2)
    }

    override fun onActivityResult(result: Any?) {
        when (opcode) {
            1 -> {
                val `activityResult` = (result as ResultPayload)
                val fragment = target as StatusSaverFragment
                // The result is acted on only while the fragment is waiting for folder access; a
                // missing data URI is ignored.
                if (fragment.awaitingFolderAccess) {
                    val data2 = `activityResult`.data
                    if ((if (data2 != null) data2.getData() else null) != null) {
                        val dataUri: Uri = data2!!.getData()!!
                        val context = fragment.requireContext()
                        // Stores the location and takes persistable read and write permission so
                        // access to the folder survives restarts.
                        if (StorageHelper.isValidFolder(context, dataUri)) {
                            AppPrefs.setDocumentTreeLocation(dataUri.toString())
                            fragment.requireContext().getContentResolver()
                                .takePersistableUriPermission(
                                    dataUri,
                                    Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                                )
                            if (fragment.button != null)
                                fragment.button!!.setVisibility(
                                    View.GONE
                                )
                            // Once access is granted the request button is hidden and the pager is
                            // built.
                            fragment.setupViewPager()
                        } else {
                            // For an invalid folder the button is re-armed and shown so the user
                            // can pick again.
                            ToastUtils.show(2131951848)
                            if (fragment.button != null)
                                fragment.button!!.setOnClickListener(FragmentClickHandler(fragment, 1))
                            if (fragment.button != null)
                                fragment.button!!.setVisibility(View.VISIBLE)
                        }
                    }
                }
            }

            else -> {
                val resultCode = result as Int
                // Only this exact result code runs the pending action; any other code is ignored.
                if (resultCode == 1347566)
                    (target as PendingAction).invoke()
            }
        }

    }
}
