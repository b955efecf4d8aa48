package webtrack

import android.graphics.Bitmap
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * The tracking WebViewClient that BridgeWebView installs around its own client: every callback
 * that client handles goes on to it unchanged, and a finished page's load time (since
 * BaseProvider.beforeLoad) is logged.
 */
class CurrencyType(private val client: WebViewClient) : WebViewClient() {

    override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
        client.onPageStarted(view, url, favicon)
    }

    override fun onPageFinished(view: WebView, url: String?) {
        val elapsed = BaseProvider.finishLoad(view)
        if (elapsed >= 0) TrackLogger.instance.d("WebTrack", "$url $elapsed")
        client.onPageFinished(view, url)
    }

    override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? =
        client.shouldInterceptRequest(view, request)

    @Deprecated("Deprecated in Java")
    override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean =
        client.shouldOverrideUrlLoading(view, url)

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
        client.shouldOverrideUrlLoading(view, request)

    override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
        client.onReceivedSslError(view, handler, error)
    }

    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
        client.onReceivedError(view, request, error)
    }
}
