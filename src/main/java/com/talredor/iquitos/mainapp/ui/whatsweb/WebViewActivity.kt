package com.talredor.iquitos.mainapp.ui.whatsweb

import android.Manifest
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.webkit.PermissionRequest
import android.webkit.WebChromeClient
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import app.binding.ActivityWebBinding
import app.permission.MultiplePermissionsRequester
import app.support.ServiceWorkerSetupCoroutine
import app.webview.listeners.DialogOrPrefsMigrationFunction
import app.webview.listeners.DialogOrResultFunction
import app.webview.listeners.WebViewCameraPermissionHandler
import app.webview.listeners.WebViewClickListener
import app.webview.listeners.WebViewDownloadListener
import app.webview.listeners.WebViewDownloadStarter
import app.webview.listeners.WebViewInsetsListener
import app.webview.listeners.WebViewStoragePermissionHandler
import app.webview.listeners.WebViewTouchListener
import app.webview.listeners.WritePermissionCallback
import base.BaseActivity2
import com.talredor.iquitos.mainapp.R

/**
 * The messenger's web app in a WebView, with downloads behind the write permission and the
 * camera behind its own permission.
 */
class WebViewActivity : BaseActivity2() {

    lateinit var binding: ActivityWebBinding
    lateinit var writePermissionRequester: MultiplePermissionsRequester
    lateinit var cameraPermissionRequester: MultiplePermissionsRequester

    // Set by the download listener, read once the write permission is granted.
    var pendingUrl: String? = null
    var pendingTitle: String? = null
    var pendingMimeType: String? = null
    var pendingFileName: String? = null

    // Time and x position of the last touch near the bottom edge, for the rotate hint.
    var lastEventTime: Long = 0
    var scaleFactor: Float = 0f

    var isFullscreenPending = false

    private var pendingWebPermission: PermissionRequest? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWebBinding.inflate(layoutInflater)
        setContentView(binding.root)
        enableEdgeToEdge()
        setSupportActionBar(binding.toolbar)
        ViewCompat.setOnApplyWindowInsetsListener(binding.root, WebViewInsetsListener(this))

        writePermissionRequester = MultiplePermissionsRequester(this, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE))
        writePermissionRequester.onAllGranted = WebViewDownloadStarter(this)
        writePermissionRequester.onShowRationale = WritePermissionCallback(this)
        writePermissionRequester.onPermissionsResult = WebViewStoragePermissionHandler(this)
        writePermissionRequester.onPermissionsDenied = { requester, _, _ -> DialogOrResultFunction(this, 0).invoke(requester) }

        cameraPermissionRequester = MultiplePermissionsRequester(this, arrayOf(Manifest.permission.CAMERA))
        cameraPermissionRequester.onAllGranted = { pendingWebPermission?.let { it.grant(it.resources) } }
        cameraPermissionRequester.onShowRationale = WebViewCameraPermissionHandler(this)
        // A denied camera denies the page's request too, so the page does not wait for an answer.
        cameraPermissionRequester.onPermissionsResult = { requester, _ -> pendingWebPermission?.deny(); DialogOrPrefsMigrationFunction(this, 0).invoke(requester) }
        cameraPermissionRequester.onPermissionsDenied = { requester, _, _ -> pendingWebPermission?.deny(); DialogOrResultFunction(this, 0).invoke(requester) }

        binding.fab.setOnClickListener(WebViewClickListener(this, 0))
        binding.webView.setOnTouchListener(WebViewTouchListener(this))
        binding.webView.setDownloadListener(WebViewDownloadListener(this))
        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onPermissionRequest(request: PermissionRequest) {
                // The page asks for the camera; the app asks the user before granting it.
                if (request.resources.contains(PermissionRequest.RESOURCE_VIDEO_CAPTURE)) {
                    pendingWebPermission = request
                    cameraPermissionRequester.requestPermissions()
                } else {
                    request.deny()
                }
            }
        }

        ServiceWorkerSetupCoroutine().run()
        binding.webView.loadUrl(WEB_APP_URL)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_web, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_fullscreen -> {
                enterFullscreen()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // The system shows the bars again when the window loses focus; hide them on return.
        if (hasFocus && isFullscreenPending) hideSystemBars()
    }

    /**
     * Hides the toolbar and the system bars; the exit button brings them back.
     */
    fun enterFullscreen() {
        isFullscreenPending = true
        binding.toolbar.visibility = View.GONE
        binding.fab.show()
        hideSystemBars()
    }

    private fun hideSystemBars() {
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_FULLSCREEN
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
    }

    companion object {
        const val WEB_APP_URL = "https://web.whatsapp.com/"
    }
}
