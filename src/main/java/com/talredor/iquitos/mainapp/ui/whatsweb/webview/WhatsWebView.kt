package com.talredor.iquitos.mainapp.ui.whatsweb.webview

import android.annotation.SuppressLint
import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.util.AttributeSet
import android.webkit.CookieManager
import android.webkit.URLUtil
import android.webkit.WebSettings
import android.webkit.WebView
import app.download.BlobDownloadBridge

/**
 * The WebView of the web screen: it presents itself to the site as a desktop browser and saves
 * downloads, blob URLs through [BlobDownloadBridge], others through the download manager.
 */
@SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
class WhatsWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : WebView(context, attrs) {

    init {
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        settings.databaseEnabled = true
        settings.cacheMode = WebSettings.LOAD_DEFAULT
        settings.useWideViewPort = true
        settings.loadWithOverviewMode = true
        settings.setSupportZoom(true)
        settings.builtInZoomControls = true
        settings.displayZoomControls = false
        settings.userAgentString = userAgent
        addJavascriptInterface(BlobDownloadBridge(context), BLOB_BRIDGE)
    }

    fun startDownload(url: String?, userAgent: String?, contentDisposition: String?, mimeType: String?) {
        if (url == null) return
        val fileName = URLUtil.guessFileName(url, contentDisposition, mimeType)
        if (url.startsWith("blob:")) {
            // The page's own fetch reads the blob; the bridge gets it back as a base64 data URL.
            evaluateJavascript(
                "(function(){var x=new XMLHttpRequest();x.open('GET','$url',true);x.responseType='blob';" +
                    "x.onload=function(){var r=new FileReader();r.onloadend=function(){" +
                    "$BLOB_BRIDGE.getBase64FromBlobData(r.result,'$mimeType','$fileName');};" +
                    "r.readAsDataURL(x.response);};x.send();})();",
                null
            )
            return
        }
        val request = DownloadManager.Request(Uri.parse(url))
            .setMimeType(mimeType)
            .addRequestHeader("User-Agent", userAgent)
            .addRequestHeader("Cookie", CookieManager.getInstance().getCookie(url))
            .setTitle(fileName)
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)
        (context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager).enqueue(request)
    }

    companion object {
        /** A desktop browser's agent, so the site serves its full web app. */
        const val userAgent =
            "Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/124.0.0.0 Safari/537.36"

        private const val BLOB_BRIDGE = "BlobDownloadBridge"
    }
}
