package playback

import com.google.android.exoplayer2.Player

/**
 * A screen's playback control: whether it is running, and the binding that holds its player.
 * RunnableDispatcherThree kind 3 stops it (running cleared, the player stopped, the stop logged).
 */
class ActivityController {
    @JvmField
    var running = false

    @JvmField
    var binding: PlayerBinding? = null

    /** The views of the screen that play: here only the player they show. */
    class PlayerBinding(@JvmField val player: Player?)
}
