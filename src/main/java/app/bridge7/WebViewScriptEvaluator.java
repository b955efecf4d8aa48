/*
 * Runs script text in a WebView. With a callback, the script is evaluated and its string result is
 * passed on. Without one, the text is mapped to a URL and loaded as a page.
 */
package app.bridge7;

import android.webkit.ValueCallback;
import android.webkit.WebView;

import app.imageload.AppUtils;
import webtrack.BaseProvider;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import script.ScriptEvaluator;

public final class WebViewScriptEvaluator implements ScriptEvaluator {
    public final WebView webView;

    public WebViewScriptEvaluator(WebView webView) {
        this.webView = webView;
    }

    @Override
    public final void evaluate(String script, Function1<? super String, Unit> onResult) {
        WebView webView = this.webView;
        // A null callback means navigation: beforeLoad runs on the view first, and the script text
        // is mapped through mapBackupUrl before loadUrl.
        if (onResult == null) {
            BaseProvider.beforeLoad(webView);
            String url = AppUtils.mapBackupUrl(script);
            webView.loadUrl(url);
            return;
        }
        webView.evaluateJavascript(script, new ValueCallback<String>() {
            @Override
            public final void onReceiveValue(String p0) {
                onResult.invoke(p0);
            }
        });
    }
}
