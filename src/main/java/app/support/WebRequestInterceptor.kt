package app.support

import android.webkit.ServiceWorkerClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import app.error.ExceptionHandler
import com.talredor.iquitos.mainapp.ui.whatsweb.webview.WhatsWebView
import java.io.IOException
import java.util.Locale
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Headers.Companion.toHeaders

/**
 * Service worker fetches to WhatsApp Web that carry no body are made again through OkHttp; all
 * other requests go to the default handling.
 */
class WebRequestInterceptor : ServiceWorkerClient() {
    override fun shouldInterceptRequest(request: WebResourceRequest?): WebResourceResponse? {
        request?.let { _request ->
            // WhatsApp Web requests are replayed with the app's own User-Agent
            if (_request.url.toString().startsWith("https://web.whatsapp.com")) {
                val client = OkHttpClient()

                val method = _request.method.uppercase(Locale.ROOT)
                // The request body is not available here, so methods that carry one are left to the
                // WebView, which sends them with their body.
                val body = if (method == "PUT" || method == "POST" || method == "PATCH") {
                    return null
                } else {
                    null
                }

                val requestBuilder = Request.Builder()
                    .url(_request.url.toString())
                    .method(_request.method, body)

                // The incoming User-Agent is removed and replaced with the app's own, so each
                // request carries exactly one.
                val headers = _request.requestHeaders
                    .filterKeys { !it.equals("User-Agent", ignoreCase = true) }
                    .toHeaders()

                requestBuilder.headers(headers)
                requestBuilder.header("User-Agent", WhatsWebView.userAgent)
                val okhttpRequest = requestBuilder.build()

                try {
                    val response = client.newCall(okhttpRequest).execute()
                    // WebResourceResponse does not accept 3xx status codes; the WebView loads
                    // these itself.
                    if (response.code in 300..399) {
                        response.close()
                        return null
                    }
                    val contentType = response.body?.contentType()
                    return WebResourceResponse(
                        contentType?.let { "${it.type}/${it.subtype}" },
                        contentType?.charset()?.name(),
                        response.code,
                        response.message.ifBlank { response.code.toString() },
                        response.headers.toMap(),
                        response.body?.byteStream()
                    )
                } catch (e: IOException) {
                    // On a network failure, null is returned so the WebView loads the request
                    // itself.
                    ExceptionHandler.handleManualException(e.stackTrace)
                    return null
                }
            }
        }

        return super.shouldInterceptRequest(request)
    }

}
