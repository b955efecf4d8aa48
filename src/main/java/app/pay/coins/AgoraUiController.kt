package app.pay.coins

import android.app.Activity
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import app.call.CallViewModel2
import app.config2.AccountEvent
import app.data.CoinSync
import app.live.rtc.RtcManager
import app.strategy.CallStrategy
import com.normetra.app.live.lib_commons.model.live.LiveChannelInfo
import io.agora.rtc2.video.VideoCanvas

/**
 * The RTC part of the one-to-one call screen (AgoraCallActivity): joins the call's channel through
 * the app's engine (RtcManager), shows the peer's video in the screen's container, leaves the
 * channel again, and reads the coin balance again when a page opened from the call (the recharge)
 * comes back with a result.
 */
class AgoraUiController(
    private val activity: Activity,
    private val container: View,
    private val timeoutSeconds: Int,
    private val channelId: String,
    private val peerId: String?,
    private val viewModel: CallViewModel2?,
    @Suppress("UNUSED_PARAMETER") sceneHandler: CallStrategy?,
) {
    private var remoteView: SurfaceView? = null
    private var joined = false
    private var destroyed = false

    /** Starts the engine (waiting at most the call's timeout), then joins the channel with [peerId]'s video shown. */
    fun join(peerId: String?) {
        // The engine may answer on its own thread: the views are touched on the main thread.
        RtcManager.initEngineAsync(null, timeoutSeconds * 1000L) { ready -> container.post { onEngineReady(ready, peerId) } }
    }

    private fun onEngineReady(ready: Boolean, peerId: String?) {
        if (destroyed) return
        if (!ready) {
            leave()
            return
        }
        RtcManager.init(LiveChannelInfo(roomId = channelId, realAnchorUid = peerId ?: this.peerId))
        val peerUid = (peerId ?: this.peerId)?.toIntOrNull()
        val group = container as? ViewGroup
        if (peerUid != null && group != null) {
            val view = SurfaceView(activity)
            group.addView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            remoteView = view
            RtcManager.setupRemoteVideo(VideoCanvas(view, VideoCanvas.RENDER_MODE_HIDDEN, peerUid))
        }
        joined = RtcManager.joinChannel(true) == 0
        if (!joined) leave()
    }

    /** Leaves the channel, if joined, and ends the call (the view model runs its end once). */
    fun leave() {
        leaveChannel()
        viewModel?.endCall(AccountEvent.HangUp)
    }

    fun handleActivityResult(requestCode: Int, resultCode: Int) {
        if (resultCode == Activity.RESULT_OK) CoinSync.CoinSyncActions.cancelSync()
    }

    fun onDestroy() {
        destroyed = true
        leaveChannel()
    }

    private fun leaveChannel() {
        if (joined) {
            RtcManager.leaveChannel()
            joined = false
        }
        remoteView?.let { view ->
            RtcManager.setupRemoteVideo(null)
            (container as? ViewGroup)?.removeView(view)
            remoteView = null
        }
    }
}
