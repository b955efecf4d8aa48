package app.player2

import android.app.Application
import com.google.android.exoplayer2.ui.StyledPlayerView

/**
 * A video player that plays one url at a time into a StyledPlayerView and reports to its
 * PlayerCallback listeners.
 */
interface PlayerApi {
    fun init(app: Application, lazy: Boolean?)

    fun addListener(listener: PlayerCallback?)

    fun removeListener(listener: PlayerCallback?)

    fun play(url: String, loop: Boolean)

    fun pause()

    fun resume()

    fun attachView(view: StyledPlayerView)

    fun setView(view: StyledPlayerView, shouldDetach: Boolean)

    /** The playback position, in milliseconds. */
    val currentPosition: Long

    /** The media's duration, in milliseconds. */
    val duration: Long

    fun setVolume(volume: Float)

    /** Frees the player when fromService is true; otherwise only the view is unbound. */
    fun release(fromService: Boolean)
}
