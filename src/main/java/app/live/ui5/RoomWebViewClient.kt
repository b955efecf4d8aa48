/*
 * Watches page loads, navigation, render-process loss and load errors for the WebView of a
 * GameWebFragment, sending timings to a PerfTimer and results to the owner. onPageStarted records
 * pageStartTime and starts the timer, while onPageFinished and onReceivedSslError report a success
 * or failure to the owner using that time. A lost render process in the owner's main WebView
 * triggers recreation after a delay.
 */
package app.live.ui5

import android.graphics.Bitmap
import android.net.http.SslError
import android.os.Build
import android.webkit.RenderProcessGoneDetail
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.webkit.WebResourceErrorCompat
import androidx.webkit.WebViewClientCompat
import androidx.webkit.WebViewFeature
import app.analytics.PerfTimer
import app.coroutine.BooleanAppender
import app.util3.AppUtils
import app.util3.Logger2

class RoomWebViewClient(val owner: GameWebFragment, val listener: PerfTimer) :
    WebViewClientCompat() {

    /**
     * Reset on every page start. Until the first start it holds the construction time.
     */
    var pageStartTime = System.currentTimeMillis()

    override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
        pageStartTime = System.currentTimeMillis()
        listener.start(url)
    }

    override fun onPageFinished(view: WebView, url: String?) {
        owner.reportGameResult(isSuccess = true, duration = pageStartTime)
        listener.stop(url)
    }

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val gameManager = owner.gameManager
        if (gameManager != null) {
            val handled = if (request.url?.toString() == "app://recharge_sheet") {
                gameManager.openRechargePage()
                true
            } else {
                false
            }
            if (handled) {
                return true
            }
        }
        // Every other request falls through to the String overload inherited from the base client.
        return shouldOverrideUrlLoading(view, request.url.toString())
    }

    override fun onRenderProcessGone(view: WebView?, detail: RenderProcessGoneDetail?): Boolean {
        // The crash detail is logged only on API 26 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Logger2.info(
                AppUtils.unscramble("xoGrnCagsnmmF-aohtmeem"),
                StringBuilder().append(AppUtils.unscramble("dlC ad= sihiteda r")).append(detail?.didCrash()).toString()
            )
        }
        // 1，主 WebView 被销毁
        if (view == owner.webView) {
            // Returning true marks the loss as handled, and the main WebView is rebuilt 500 ms
            // later on the owner's handler.
            owner.uiHandler.postDelayed({
                owner.recreateWebView(GameWebFragment.BUSSINESS_CRASH)
            }, 500L)
            return true
        }
        // 2，其他 WebView 被销毁

        val result = super.onRenderProcessGone(view, detail)

        Logger2.info(AppUtils.unscramble("xoGrnCagsnmmF-aohtmeem"), AppUtils.unscramble("rr dee no=nGe") + result)
        BooleanAppender.log(
            StringBuilder().append(AppUtils.unscramble("Wee iVw b=")),
            view?.hashCode() ?: 0,
            AppUtils.unscramble("xoGrnCagsnmmF-aohtmeem")
        )

        return result
    }

    override fun onReceivedError(
        view: WebView,
        request: WebResourceRequest,
        error: WebResourceErrorCompat
    ) {
        super.onReceivedError(view, request, error)
        // The error reaches the listener only when both features checked here are supported;
        // otherwise only the base handling runs.
        if (!WebViewFeature.isFeatureSupported(AppUtils.unscramble("WECREDRERC__GERTSOB_UEOOR_E")) ||
            !WebViewFeature.isFeatureSupported(AppUtils.unscramble("WECRESTBURTRNOODISRC_EIR_RE_EOEGP_"))
        ) {
            return
        }

        // 处理错误的回调，可以根据 request 中的信息进行相应的处理
        listener.finishWithCode(
            error.errorCode, request.url?.toString(), error.description.toString()
        )
    }

    override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
        owner.reportGameResult(isSuccess = false, duration = pageStartTime)
        // Every SSL error cancels the load after a failure is reported, and the page never
        // proceeds.
        handler.cancel()
    }
}
