package com.normetra.app.live.internal.widget.customlayout

import android.animation.ValueAnimator
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.view.ViewStub
import android.widget.FrameLayout
import com.google.android.exoplayer2.ui.StyledPlayerView

/**
 * The floating video window's view; the player's close and hide actions are bound to it.
 */
open class FloatVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /** The view that shows the float video; its player plays it. */
    @JvmField
    var playerView: StyledPlayerView? = null

    /** Set while the window is paused: the player's callbacks then change nothing. */
    var mIsPaused = false

    /** Whether a frame has rendered since the last player error. */
    var isReady = false

    /** The window's loading placeholder, hidden once the video shows. */
    @JvmField
    var loadingStub: ViewStub? = null

    /** The window's scale animation; where it stopped is kept in animatorPlayTime. */
    @JvmField
    var scaleAnimator: ValueAnimator? = null

    @JvmField
    var animatorPlayTime: Long = 0L

    /** The player's container and the control bar, which restoreViews shows again. */
    @JvmField
    var playerContainer: View? = null

    @JvmField
    var controlView: View? = null

    /** Set when the host stops: the player is stopped with it. */
    @JvmField
    var stopped = false

    /** Posts the window's delayed work; cleared when the host is destroyed. */
    @JvmField
    val handler = Handler(Looper.getMainLooper())

    /** Shows the player's container and the control bar again. */
    fun restoreViews() {
        playerContainer?.visibility = View.VISIBLE
        controlView?.visibility = View.VISIBLE
    }

    /** Stops the float video's player. */
    fun stopPlayback() {
        playerView?.player?.stop()
    }

    /** Lets the float video's player play on. */
    fun resumePlayback() {
        playerView?.player?.play()
    }
}
