/*
 * Performs one action on a stored payload chosen by the integer kind, in the same pattern as
 * ActionTask. The actions are cancelling a ListenableFuture, rebuilding a game fragment's web
 * view, starting a local camera preview, or running script in a game web bridge. Kinds not matched
 * as 0 to 3 reach the web bridge branch, and each branch's cast depends on the caller pairing kind
 * and payload correctly.
 */
package app.camera.dispatch

import android.view.ViewGroup
import app.coroutine.BooleanAppender
import app.config2.GameType
import app.gamesession.JoyGameWebBridge
import app.live.room3.PictureInPictureUtils
import app.live.room4.LocalPreviewController
import app.live.room4.PreviewStartCallback
import app.live.rtc.RtcManager
import app.live.ui5.GameWebConstants
import app.live.ui5.GameWebFragment
import app.util3.Logger2
import app.util3.StringDecoder
import com.google.common.util.concurrent.ListenableFuture
import com.normetra.app.live.lib_commons.base.BaseWebView
import com.normetra.app.live.lib_commons.model.live.GameInfo
import com.normetra.lib.offline_webview.web.OfflineWebView
import io.agora.rtc2.RtcEngine

class DispatchTask(@JvmField val payload: Any?, @JvmField val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            // cancel(true) may interrupt the future's task if it is already running.
            0 -> (payload as ListenableFuture<*>).cancel(true)
            1 -> throw NullPointerException()
            2 -> {
                val webFragment = payload as GameWebFragment
                val defaultFlags = GameWebConstants.DEFAULT_FLAGS
                val idleState = GameWebFragment.STATE_IDLE
                // Tear-down runs in order: destroy the old view, clear its children and the
                // container, null the fields, and only then call initWebView. The webView read
                // further down is therefore whatever initWebView set.
                val oldWebView: OfflineWebView? = webFragment.webView
                oldWebView?.destroy()
                val oldWebView2: ViewGroup? = webFragment.webView
                if (oldWebView2 != null) {
                    oldWebView2.removeAllViews()
                    val root = webFragment.container
                    // When a web view existed, the container must be non-null here.
                    root!!.removeAllViews()
                }
                webFragment.webView = null
                webFragment.gameManager = null
                webFragment.initWebView()
                val info: GameInfo? = webFragment.gameInfo
                // Missing game info or a null type falls back to GameType.NONE.
                val gt = info?.getGameType() ?: GameType.NONE
                webFragment.loadGameForType(gt)
                // In picture-in-picture mode the newly loaded game is paused at once.
                val shouldPause = PictureInPictureUtils.isInPipMode(webFragment.activity)
                if (shouldPause) {
                    webFragment.pauseGame(false)
                }
                val logTag = StringDecoder.decode("xoGrnCagsnmmF-aohtmeem")
                val builder = StringBuilder().append(StringDecoder.decode("rdv=aiee bo wlwe "))
                val currentView: BaseWebView? = webFragment.webView
                // The logged value is the new web view's hash code, or 0 when there is none.
                BooleanAppender.appendLog(builder, currentView?.hashCode() ?: 0, logTag)
            }
            3 -> {
                val controller = payload as LocalPreviewController
                val breadcrumb = LocalPreviewController.TAG
                val rtcManager = RtcManager
                val existingRtc: RtcEngine? = rtcManager.rtcInit()
                // An existing engine starts the preview at once. Otherwise the engine is set up
                // asynchronously, and a PreviewStartCallback holding the controller is passed in
                // to carry on from there.
                if (existingRtc != null) {
                    controller.startLocalPreview(existingRtc)
                } else {
                    val callback = PreviewStartCallback(controller)
                    rtcManager.initEngineAsync(null, 4000L, callback)
                }
            }
            else -> {
                val view = payload as JoyGameWebBridge
                val method = StringDecoder.decode("jc:nFaaiCmmaorerfGpovisdonl)t(")
                view.webView.loadUrl(method)
                val msg = StringDecoder.decode("fatymaduGlcAlleo")
                Logger2.d(view.name, msg)
            }
        }
    }
}
