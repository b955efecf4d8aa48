package webviewsupport

import android.content.pm.PackageInfo

/**
 * The WebView package in use before API 26, where WebView.getCurrentWebViewPackage does not
 * exist: the framework's WebViewFactory holds the package it loaded. Null when the factory has
 * not loaded one or cannot be reached; RunnableDispatcher then asks WebViewUpdateService by name.
 */
object WebViewPackageResolver {
    @JvmStatic
    fun currentPackage(): PackageInfo? = try {
        Class.forName("android.webkit.WebViewFactory")
            .getMethod("getLoadedPackageInfo")
            .invoke(null) as PackageInfo?
    } catch (e: Exception) {
        null
    }
}
