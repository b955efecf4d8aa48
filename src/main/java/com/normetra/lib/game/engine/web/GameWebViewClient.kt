/*
 * Reports how each page load ends to the owner's errorListener. It sends 200 when a page finishes
 * with no error since it started, the WebView error code on a load error, and the SSL primary
 * error on a certificate error.
 */
package com.normetra.lib.game.engine.web

import android.graphics.Bitmap
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebView
import android.webkit.WebViewClient
import app.util3.AppUtils

class GameWebViewClient(
    private val
    owner: H5GameView
) : WebViewClient() {

    /**
     * This is reset to true when a page starts loading, so an error only affects the load
     * in which it occurred.
     */
    private var loadSucceeded = true

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        loadSucceeded = true
        super.onPageStarted(view, url, favicon)
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        if (loadSucceeded)
            owner.errorListener?.invoke(200, AppUtils.decode("nSSINOeCDRA:SEDUNLCEtT:__ETDEE"))
        super.onPageFinished(view, url)
    }

    override fun onReceivedError(
        view: WebView?,
        errorCode: Int,
        description: String?,
        failingUrl: String?
    ) {
        owner.errorListener?.invoke(errorCode, description)
        loadSucceeded = false
        super.onReceivedError(view, errorCode, description, failingUrl)
    }

    //ssl证书加载错误，进行这个回调
    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
        if (error != null)
            // A null error is not reported but still marks the load as failed; the super call then
            // applies WebViewClient's default, which cancels the load.
            owner.errorListener?.invoke(error.primaryError, AppUtils.decode("nENELRRESORNR:TeTRR:EStI__"))
        loadSucceeded = false
        super.onReceivedSslError(view, handler, error)
    }
}
