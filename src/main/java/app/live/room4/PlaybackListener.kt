package app.live.room4

import logging.LogHelper
import app.player2.PlayerCallback
import app.util3.Logger2
import util.StringDecoder2

class PlaybackListener(private val host: LiveRoomPreviewHolder) : PlayerCallback {

    /**
     * Errors are logged, and the host moves on to the next media item after its retry delay.
     */
    override fun onPlayerError(error: Exception) {
        val tag = StringDecoder2.unscramble("xayrrlolGnhreC-losetl")
        LogHelper.logWithMessage("pe rarol ry", StringBuilder(), error, Logger2, tag)
        host.scheduleRetry()
    }

    override fun onIsPlayingChanged(playing: Boolean) {}
    override fun onPositionChanged(current: Long, duration: Long) {}
    override fun onRenderedFirstFrame() {}

    override fun onPlaybackStateChanged(state: String) {
        Logger2.log(StringDecoder2.unscramble("xayrrlolGnhreC-losetl"), StringDecoder2.unscramble("s:ttea") + state)
        // Buffering shows the cover. Any other state hides it, and ENDED or ERROR first schedules
        // the next media item.
        val isBuffering = state == "STATE_BUFFERING"
        if (isBuffering) {
            host.setCoverVisible(true)
        } else {
            if (state == "STATE_ENDED" || state == "STATE_ERROR") {
                host.scheduleRetry()
            }
            host.setCoverVisible(false)
        }
    }

}
