/*
 * Bridge web view for H5GameView that builds its inner view as an OfflineWebView and routes page
 * events to a GameWebViewClient for the owner, wrapped in an OfflineWebViewClient.
 */
package com.normetra.lib.game.engine.web

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView
import android.webkit.WebViewClient
import com.normetra.lib.js_bridge.web.BridgeWebView
import com.normetra.lib.offline_webview.web.OfflineWebView
import app.listener3.OfflineWebViewClient

class GameWebView(private val owner: H5GameView, context: Context) :
    BridgeWebView(context) {

    override fun createWebView(context: Context, attrs: AttributeSet?): WebView {
        return OfflineWebView(context, attrs)
    }

    override fun getRealWebViewClient(): WebViewClient {
        return OfflineWebViewClient(GameWebViewClient(owner))
    }
}
