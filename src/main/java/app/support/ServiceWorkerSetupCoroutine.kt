package app.support

import android.webkit.ServiceWorkerController

/**
 * Installs [WebRequestInterceptor] as the service worker client; failures are ignored.
 */
class ServiceWorkerSetupCoroutine : Runnable {
    /**
     * Any exception while setting the client is swallowed, so a WebView that doesn't support this
     * setup never crashes the caller.
     */
    override fun run() {
        try {
            ServiceWorkerController.getInstance().setServiceWorkerClient(WebRequestInterceptor())
        } catch (ex: Exception) {
        }
    }
}
