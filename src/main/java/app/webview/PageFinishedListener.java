/*
 * Single-method callback interface that receives the WebView concerned.
 */
package app.webview;

import android.webkit.WebView;

public interface PageFinishedListener {
    void onPageFinished(WebView webView);
}
