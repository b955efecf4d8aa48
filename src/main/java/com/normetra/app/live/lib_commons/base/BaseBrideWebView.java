/*
 * Builds a bridge web view whose inner view is an OfflineWebView and whose real client is an
 * OfflineWebViewClient wrapped around a plain WebViewClient. The wrapped client fires the optional
 * page-load-finish callback when a page finishes, and it cancels the load on any SSL error.
 */
package com.normetra.app.live.lib_commons.base;

import android.content.Context;
import android.net.http.SslError;
import android.util.AttributeSet;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.listener3.OfflineWebViewClient;

import com.normetra.lib.js_bridge.web.BridgeWebView;
import com.normetra.lib.offline_webview.web.OfflineWebView;


public final class BaseBrideWebView extends BridgeWebView {
    public BaseBrideWebView(Context context, AttributeSet attributeSet) {
        // Passes a zero default style attribute to the three-argument BridgeWebView constructor.
        super(context, attributeSet, 0);
    }

    @Override
    public WebViewClient getRealWebViewClient() {
        // Each call builds a new wrapper client, so callers get a separate instance every time.
        return getOfflineWebViewClient();
    }

    @Override // com.normetra.lib.js_bridge.web.BridgeWebView
    public final WebView createWebView(Context context, AttributeSet attributeSet) {
        return new OfflineWebView(context, attributeSet);
    }

    private final OfflineWebViewClient getOfflineWebViewClient() {
        return new OfflineWebViewClient(new WebViewClient() {
            @Override // android.webkit.WebViewClient
            public void onPageFinished(WebView webView, String str) {
                super.onPageFinished(webView, str);
                // The callback is read when the page finishes, not when the client is built, so a
                // callback set later still fires; null means no listener.
                kotlin.jvm.functions.Function0<kotlin.Unit> onPageLoadFinish = BaseBrideWebView.this.getOnPageLoadFinish();
                if (onPageLoadFinish != null) {
                    onPageLoadFinish.invoke();
                }
            }

            @Override // android.webkit.WebViewClient
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                if (sslErrorHandler != null) {
                    // Cancelling makes the load fail instead of proceeding past the certificate
                    // error; a null handler is skipped.
                    sslErrorHandler.cancel();
                }
            }
        });
    }
}
