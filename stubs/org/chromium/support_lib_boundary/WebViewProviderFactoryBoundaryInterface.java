package org.chromium.support_lib_boundary;

import android.webkit.WebView;

import java.lang.reflect.InvocationHandler;

/**
 * Stand-in for the WebView support library's boundary interface of the same name, which no registry
 * that this build reaches serves. It holds the members that webview.compat.BoundaryProviderFactory
 * calls on the proxy over the installed WebView's glue factory.
 */
public interface WebViewProviderFactoryBoundaryInterface {
    InvocationHandler createWebView(WebView webView);

    InvocationHandler getWebkitToCompatConverter();

    String[] getSupportedFeatures();
}
