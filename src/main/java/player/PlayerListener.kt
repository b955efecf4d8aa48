/*
 * Playback callback for FloatVideoView that tracks readiness in videoView.isReady and counts
 * source errors in the shared PlayConstant.countSourceError. A rendered first frame sets the view
 * ready, and an error stops playback and clears readiness. A ready state while the view is ready
 * resets the error count, and playing resumes playback only when ready. The error, playing,
 * first-frame and ready-state paths return early while mIsPaused is set.
 */
package player

import com.google.android.exoplayer2.ExoPlaybackException
import com.normetra.app.live.internal.widget.customlayout.FloatVideoView
import com.normetra.app.live.lib_commons.model.live.PlayConstant
import app.player2.PlayerCallback
import app.util3.Logger2
import util.StringCodec

internal class PlayerListener(private val videoView: FloatVideoView) : PlayerCallback {

    override fun onPlayerError(error: Exception?) {
        Logger2.d(StringCodec.decode("dodeleqVwiFiV-toa"), StringCodec.decode("oyr:erloaerE Prn") + error)
        // While paused, the error is only logged and isReady is left unchanged.
        if (videoView.mIsPaused) {
            return
        }
        // Other exception types skip stopping playback and only clear isReady.
        if (error is ExoPlaybackException) {
            // Only source errors count; for example, two in a row bring the counter to 2 until a
            // later ready state resets it.
            if (error.type == ExoPlaybackException.TYPE_SOURCE) {
                PlayConstant.countSourceError++
                Logger2.e(
                    StringCodec.decode("dodeleqVwiFiV-toa"),
                    StringCodec.decode("cSertEor=cnoruuro") + PlayConstant.countSourceError
                )
            }
            videoView.stopPlayback()
            if (PlayConstant.countSourceError <= 2) {
            }
        }
        // Cleared so onIsPlayingChanged(true) does not resume until a new first frame is rendered.
        videoView.isReady = false
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        Logger2.d(
            StringCodec.decode("dodeleqVwiFiV-toa"),
            StringCodec.decode("olggsiIinPgaalnCisenh: nydyPa") + isPlaying +
                StringCodec.decode(",a:uIdemPss") + videoView.mIsPaused
        )
        if (videoView.mIsPaused) {
            return
        }
        if (isPlaying) {
            // isReady is set by onRenderedFirstFrame and cleared by onPlayerError.
            if (videoView.isReady) {
                videoView.resumePlayback()
            }
        }
    }

    override fun onRenderedFirstFrame() {
        Logger2.d(
            StringCodec.decode("dodeleqVwiFiV-toa"),
            StringCodec.decode("odFF a:ermPnersRimdsurIdeeasnte") + videoView.mIsPaused
        )
        if (videoView.mIsPaused) {
            return
        }
        videoView.isReady = true
    }

    override fun onPlaybackStateChanged(stateString: String?) {
        Logger2.d(
            StringCodec.decode("dodeleqVwiFiV-toa"),
            StringCodec.decode("oyaa:eeeaCntdtlgnPShr") + stateString +
                StringCodec.decode(",a:uIdemPss") + videoView.mIsPaused + ',' + videoView.hashCode()
        )
        // Compares the state name as a string, so only exact "STATE_READY" matches.
        if (stateString == "STATE_READY") {
            if (videoView.mIsPaused) {
                return
            }
            Logger2.d(
                StringCodec.decode("dodeleqVwiFiV-toa"),
                StringCodec.decode("S_YsecTEHdeT nsRRcArAeEuamS=Ds") + videoView.isReady
            )
            // Reset only after a first frame since the last error, so source errors before any
            // frame keep accumulating.
            if (videoView.isReady) {
                PlayConstant.countSourceError = 0
            }
        }
    }

    override fun onPositionChanged(position: Long, duration: Long) {
    }
}
