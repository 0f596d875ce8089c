/*
 * Wraps a WebView for session publishing and first turns on JavaScript if it is off; a null view
 * is wrapped as it is.
 */
package ads.core;

import android.webkit.WebView;

public final class WebViewJsHandler extends WebViewSessionPublisher {
    public WebViewJsHandler(WebView webview) {
        if (webview != null && !webview.getSettings().getJavaScriptEnabled()) {
            webview.getSettings().setJavaScriptEnabled(true);
        }
        this.webViewRef = new WebViewReference(webview);
    }
}
