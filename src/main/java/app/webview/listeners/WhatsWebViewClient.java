/*
 * WebViewClient that writes load errors to Log.e under the tag "WhatsWebViewClient". It lets the
 * WebView load a URL only when its host is telegram.org or ends with .telegram.org; every other
 * URL is blocked.
 */
package app.webview.listeners;

import android.net.Uri;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.Locale;

public final class WhatsWebViewClient extends WebViewClient {
    @Override
    public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        Log.e("WhatsWebViewClient", "Error: " + errorCode + ", " + description + ", URL: " + failingUrl);
    }

    // Telegram pages are loaded in the view; every other URL is blocked.
    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        // A null URL counts as not allowed, so true is returned and nothing loads.
        if (url == null || !isTelegramUrl(url)) {
            return true;
        } else {
            // Returning false lets the view load the URL itself.
            return false;
        }
    }

    private static boolean isTelegramUrl(String url) {
        String host = Uri.parse(url).getHost();
        // URLs without a host, such as "about:blank", are rejected here.
        if (host == null) {
            return false;
        }
        // Locale.ROOT keeps the lowercasing independent of the device language, so
        // "Web.Telegram.ORG" still matches.
        host = host.toLowerCase(Locale.ROOT);
        // The leading dot accepts "web.telegram.org" but rejects a host such as
        // "notatelegram.org".
        return host.equals("telegram.org") || host.endsWith(".telegram.org");
    }
}
