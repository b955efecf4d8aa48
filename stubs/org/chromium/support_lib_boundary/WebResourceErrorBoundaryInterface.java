package org.chromium.support_lib_boundary;

/**
 * Stand-in for the WebView support library's boundary interface of the same name, which no registry
 * that this build reaches serves. It holds the two members that webview.compat.WebResourceErrorAdapter
 * calls on the proxy over the WebView's resource error.
 */
public interface WebResourceErrorBoundaryInterface {
    int getErrorCode();

    CharSequence getDescription();
}
