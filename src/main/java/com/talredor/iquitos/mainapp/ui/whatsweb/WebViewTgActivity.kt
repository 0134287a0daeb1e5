/*
 * Hosts a full-screen WebView that loads a browser-based messaging client, with a toolbar menu
 * entry that swaps to the other web screen. onCreate inflates the layout, configures the WebView
 * settings and clients, pads the root for system bars, and only then loads the page. Back presses
 * walk the page history before the activity is closed.
 */
package com.talredor.iquitos.mainapp.ui.whatsweb

import app.binding.ToolbarWebBinding
import app.webview.listeners.WhatsWebViewClient
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import base.BaseActivity2
import com.talredor.iquitos.mainapp.R

class WebViewTgActivity : BaseActivity2() {
    private lateinit var binding: ToolbarWebBinding

    /**
     * Steps back through the WebView's own history first, so back closes the screen only when
     * there is no earlier page.
     */
    override fun handleBackPressed() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            finish()
        }
    }
    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ToolbarWebBinding.inflate(layoutInflater)
        setContentView(binding.root)
        enableEdgeToEdge()
        setSupportActionBar(binding.toolbar)
        // JavaScript, DOM storage and the database are switched on for the script-driven web app,
        // while pages loaded from file URLs are kept from reaching other files or origins.
        val webSettings = binding.webView.settings
        webSettings.javaScriptEnabled = true
        webSettings.javaScriptCanOpenWindowsAutomatically = true
        webSettings.domStorageEnabled = true
        webSettings.cacheMode = WebSettings.LOAD_DEFAULT
        webSettings.databaseEnabled = true
        webSettings.allowFileAccess = true
        webSettings.allowContentAccess = true
        webSettings.allowUniversalAccessFromFileURLs = false
        webSettings.allowFileAccessFromFileURLs = false
        webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        // Appends a marker to the platform's default user agent rather than replacing it, so the
        // page still receives the normal browser string plus the suffix.
        webSettings.userAgentString = "${webSettings.userAgentString} TelegramWebView/1.0"
        webSettings.useWideViewPort = true
        webSettings.loadWithOverviewMode = true
        webSettings.setSupportZoom(true)
        webSettings.builtInZoomControls = true
        webSettings.displayZoomControls = false
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH)
        webSettings.cacheMode = WebSettings.LOAD_NO_CACHE
        // Both clients are attached before loadUrl so they receive callbacks from the very first
        // page load.
        val client = WhatsWebViewClient()
        binding.webView.webViewClient = client
        val webChromeClient = WebChromeClient()
        binding.webView.webChromeClient = webChromeClient
        // Pads the root view by the system bar insets
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        binding.webView.loadUrl("https://web." +"telegram." + "org/k")
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_tgweb, menu)
        return true
    }

    /**
     * Switching starts the other web screen and finishes this one, so the two never stack on the
     * back stack. Every item, handled or not, reports the event as consumed.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_switch_webapp -> {
                startActivity(Intent(this@WebViewTgActivity, WebViewActivity::class.java))
                finish()
            }
        }
        return true
    }

    companion object {
        const val DEFAULT_MODE = 0
    }
}
