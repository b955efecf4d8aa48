/*
 * Maps player callbacks onto its MediaPreviewView owner. Buffering shows the cover. The ended and
 * error states, and any reported player error, schedule the next preview through
 * MediaPreviewView.retryLoad.
 */
package app.live.preview

import app.player2.PlayerCallback
import app.util3.AppUtils
import app.util3.Logger2
import com.normetra.app.live.diagnostics.LiveEventHandler

class PlayerStateListener(
    val owner: MediaPreviewView
) : PlayerCallback {
    override fun onPlaybackStateChanged(state: String?) {
        Logger2.debug(MediaPreviewView.TAG, AppUtils.unscramble("s:ttea") + state)
        if (state == "STATE_BUFFERING") {
            this.owner.showCover(true)
        } else {
            // Ended and error states both move on through retryLoad, and every state other than
            // buffering, these two included, hides the cover.
            if ((state == "STATE_ENDED") || (state == "STATE_ERROR")) {
                MediaPreviewView.retryLoad(view = this.owner)
            }
            this.owner.showCover(false)
        }
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
    }

    override fun onPlayerError(e: Exception?) {
        LiveEventHandler.appendAndLogError("pe rarol ry", StringBuilder(), e, Logger2, MediaPreviewView.TAG)
        MediaPreviewView.retryLoad(view = this.owner)
    }

    override fun onRenderedFirstFrame() {
    }

    override fun onPositionChanged(position: Long, duration: Long) {
    }
}
