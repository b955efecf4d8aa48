package runnable

import app.live.game.GameRoomPanel
import com.normetra.app.live.live.liveroom.data.LiveRoomInfo

/**
 * A task posted to a view's message queue; kind picks what it runs, and target and arg must be the
 * types that kind casts to. Kind 5 (GameRoomPanel.onRoomInfo, the one caller) shows the room's
 * game through GameRoomPanel.tryShowGame, which only the first room info can do.
 */
class Bridge(
    private val kind: Int,
    private val target: Any,
    private val arg: Any?,
) : Runnable {
    override fun run() {
        when (kind) {
            5 -> (target as GameRoomPanel).tryShowGame((arg as LiveRoomInfo).gameInfo)
        }
    }
}
