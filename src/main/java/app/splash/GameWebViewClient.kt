/*
 * Tracks how a game page loads in GameWebActivity. onPageStarted stamps the shared startTime and
 * starts the PerfTimer. onPageFinished and onReceivedSslError both report the milliseconds elapsed
 * since that stamp through EventReporter, with different status labels, and the finish path also
 * stops the timer. Recharge links go to the game bridge instead of loading, and load errors reach
 * the timer only when both feature checks pass.
 */
package app.splash

import app.main.home.ui.entry.GameWebActivity
import app.events4.EventReporter
import app.analytics.PerfTimer
import app.live.dispatch.isFeatureSupported
import app.support.CommonHelpers
import app.util3.unscramble
import androidx.webkit.WebResourceErrorCompat
import android.graphics.Bitmap
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.webkit.WebViewClientCompat
import kotlin.jvm.internal.Ref

class GameWebViewClient(
    val startTime: Ref.LongRef,
    val callback: PerfTimer,
    val activity: GameWebActivity
) : WebViewClientCompat() {
    /**
     * Elapsed time is now minus the last onPageStarted stamp: a start at 1000 and a finish at 1350
     * reports "350".
     */
    override fun onPageFinished(view: WebView?, url: String?) {
        EventReporter.reportLayoutTen(
            "clcki".unscramble(),
            activity.sourceTag,
            activity.gameName,
            "".unscramble(),
            "".unscramble(),
            (System.currentTimeMillis() - startTime.element).toString(),
            "ssesccu".unscramble(),
            "".unscramble(),
            if (CommonHelpers.isInterviewee()) "arnhoc".unscramble() else "user".unscramble(),
            "".unscramble()
        )

        callback.stop(url)
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        // The shared LongRef is overwritten on every page start, so later reports measure from the
        // most recent start.
        startTime.element = System.currentTimeMillis()

        callback.start(url)
    }

    /**
     * Records a failure with the elapsed time, then cancels the load.
     */
    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
        EventReporter.reportLayoutTen(
            "clcki".unscramble(),
            activity.sourceTag,
            activity.gameName,
            "".unscramble(),
            "".unscramble(),
            (System.currentTimeMillis() - startTime.element).toString(),
            "fail".unscramble(),
            "".unscramble(),
            if (CommonHelpers.isInterviewee()) "arnhoc".unscramble() else "user".unscramble(),
            "".unscramble()
        )
        handler?.cancel()
    }

    override fun shouldOverrideUrlLoading(
        view: WebView,
        request: WebResourceRequest
    ): Boolean {
        val bridge = activity.gameBridge
        if (bridge != null && request.url?.toString() == "app://recharge_sheet") {
            bridge.openRechargePage()
            return true
        }

        // Every other request goes to the inherited String overload, and its result decides
        // whether the WebView loads the URL.
        return shouldOverrideUrlLoading(view, request.url.toString())
    }

    override fun onReceivedError(
        view: WebView,
        request: WebResourceRequest,
        error: WebResourceErrorCompat
    ) {
        super.onReceivedError(view, request, error)
        // The error code and description are read only when both feature checks pass; otherwise
        // the error isn't forwarded to the timer.
        if (isFeatureSupported("WECREDRERC__GERTSOB_UEOOR_E".unscramble()) && isFeatureSupported(
                "WECRESTBURTRNOODISRC_EIR_RE_EOEGP_".unscramble()
            )
        ) {
            val url = request.url.toString()
            val code = error.errorCode
            val description = error.description.toString()
            callback.finishWithCode(code, url, description)
        }
    }

}
