package app.webgame

import android.annotation.SuppressLint
import android.app.Activity
import android.net.Uri
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.api.ServiceType

/**
 * The casual game room that WebViewBridge joins: loadRoom makes the room's web view (once, on the
 * activity's context), loads the room's page for the app id and token, and tells the listener once
 * whether the page loaded. debugMode selects the debug names of the commands that WebViewBridge sends
 * to the game's page (GameWebState.webView).
 *
 * The page is the server's "webgame/room" (under app.api.ServiceType's base URL, the system property
 * app.server.url), with the query names app_id and token.
 */
object WebViewHolder {
    @Volatile
    private var roomView: WebView? = null

    @JvmField
    @Volatile
    var debugMode: Boolean = false

    @JvmStatic
    @SuppressLint("SetJavaScriptEnabled")
    fun loadRoom(activity: Activity, appId: String, token: String, listener: LoadListener) {
        activity.runOnUiThread {
            val view = roomView ?: WebView(activity.applicationContext).also {
                it.settings.javaScriptEnabled = true
                it.settings.domStorageEnabled = true
                roomView = it
            }
            view.webViewClient = RoomClient(listener)
            val url = Uri.parse(ServiceType.Content.baseUrl() + "/webgame/room").buildUpon()
                .appendQueryParameter("app_id", appId)
                .appendQueryParameter("token", token)
                .build()
                .toString()
            view.loadUrl(url)
        }
    }

    /** Tells the listener the first outcome of the main page's load, and nothing after it. */
    private class RoomClient(private val listener: LoadListener) : WebViewClient() {
        private var told = false

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            if (!told) {
                told = true
                listener.onSuccess()
            }
        }

        override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
            super.onReceivedError(view, request, error)
            if (request?.isForMainFrame == true && !told) {
                told = true
                listener.onError()
            }
        }
    }
}
