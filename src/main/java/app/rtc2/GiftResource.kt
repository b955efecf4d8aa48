package app.rtc2

import android.view.View
import io.agora.rtc2.Constants

/**
 * Posted to the main thread after a remote video state change (RtcStreamController's
 * onLocalStreamStatus, with the remote video state and its reason): the peer's video view is
 * hidden while the peer has its video muted, so its last frame does not stay on screen, and shown
 * again once the peer unmutes it or its video plays.
 */
class GiftResource(
    private val state: Int,
    private val reason: Int,
    private val controller: RtcStreamController
) : Runnable {

    override fun run() {
        val view = controller.remoteCanvas?.view ?: return
        if (reason == Constants.REMOTE_VIDEO_STATE_REASON_REMOTE_MUTED) {
            view.visibility = View.INVISIBLE
        } else if (reason == Constants.REMOTE_VIDEO_STATE_REASON_REMOTE_UNMUTED ||
            state == Constants.REMOTE_VIDEO_STATE_PLAYING
        ) {
            view.visibility = View.VISIBLE
        }
    }
}
