package com.talredor.iquitos.mainapp.ui.whatsweb

import android.Manifest
import android.app.DownloadManager
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.webkit.PermissionRequest
import android.os.Build
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import java.time.Duration
import androidx.test.core.app.ApplicationProvider
import com.talredor.iquitos.mainapp.R
import com.talredor.iquitos.mainapp.ui.whatsweb.webview.WhatsWebView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.util.ReflectionHelpers
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class WebViewActivityTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    private fun startDownload(activity: WebViewActivity) {
        shadowOf(activity.binding.webView).downloadListener.onDownloadStart(
            "https://web.whatsapp.com/files/report.pdf", WhatsWebView.userAgent,
            "attachment; filename=\"report.pdf\"", "application/pdf", 1024L
        )
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun loadsTheWebAppWithTheDesktopAgent() {
        val activity = Robolectric.buildActivity(WebViewActivity::class.java).setup().get()
        val webView = activity.binding.webView
        assertEquals("https://web.whatsapp.com/", shadowOf(webView).lastLoadedUrl)
        assertEquals(WhatsWebView.userAgent, webView.settings.userAgentString)
    }

    @Test
    fun grantedDownloadGoesToTheDownloadManager() {
        val activity = Robolectric.buildActivity(WebViewActivity::class.java).setup().get()
        startDownload(activity)

        val manager = shadowOf(context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)
        assertEquals(1, manager.requestCount)
        val request = shadowOf(manager.getRequest(0))
        assertEquals("https://web.whatsapp.com/files/report.pdf", request.uri.toString())
        assertEquals("application/pdf", request.mimeType)
        assertEquals("report.pdf", request.title)
    }

    @Test
    fun deniedDownloadShowsTheRationale() {
        // Android 10 with legacy storage is the last place the write permission still counts. The
        // code sees Android 10 while Robolectric runs its SDK 35 (the one with native libraries on
        // every machine).
        val sdk = Build.VERSION.SDK_INT
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", Build.VERSION_CODES.Q)
        try {
            ShadowEnvironment.setIsExternalStorageLegacy(true)
            val activity = Robolectric.buildActivity(WebViewActivity::class.java).setup().get()
            shadowOf(context.packageManager)
                .setShouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, true)
            startDownload(activity)

            assertEquals(context.getString(R.string.see_old_history), ShadowToast.getTextOfLatestToast())
            val manager = shadowOf(context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)
            assertEquals(0, manager.requestCount)
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)
        }
    }

    @Test
    fun deniedCameraDeniesThePagesRequest() {
        val activity = Robolectric.buildActivity(WebViewActivity::class.java).setup().get()
        var denied = false
        val request = object : PermissionRequest() {
            override fun getOrigin() = Uri.parse("https://web.whatsapp.com/")
            override fun getResources() = arrayOf(RESOURCE_VIDEO_CAPTURE)
            override fun grant(resources: Array<out String>?) = error("granted")
            override fun deny() { denied = true }
        }
        shadowOf(activity.binding.webView).webChromeClient.onPermissionRequest(request)
        val asked = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CAMERA), asked.requestedPermissions.toList())
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(denied)
    }

    @Test
    fun secondTouchNearTheBottomShowsTheRotateHint() {
        val activity = Robolectric.buildActivity(WebViewActivity::class.java).setup().get()
        val webView = activity.binding.webView
        val y = activity.binding.bottomPanel.height.toFloat() - 20f
        fun touch() {
            val now = SystemClock.uptimeMillis()
            webView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100f, y, 0))
            shadowOf(Looper.getMainLooper()).idle()
        }

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        touch()
        assertNull(ShadowToast.getTextOfLatestToast())
        touch()
        assertEquals(context.getString(R.string.use_rotate), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun telegramScreenLoadsOnlyTelegramHosts() {
        val activity = Robolectric.buildActivity(WebViewTgActivity::class.java).setup().get()
        val webView = activity.findViewById<android.webkit.WebView>(R.id.webView)
        assertEquals("https://web.telegram.org/k", shadowOf(webView).lastLoadedUrl)

        val client = shadowOf(webView).webViewClient
        assertTrue(client.shouldOverrideUrlLoading(webView, "https://telegram.evil.example/k"))
        assertFalse(client.shouldOverrideUrlLoading(webView, "https://web.telegram.org/k/#@news"))
    }
}
