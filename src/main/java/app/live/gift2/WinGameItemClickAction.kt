/*
 * Handles a click on a win-game danmaku item. It opens the game dialog for the bound bullet chat
 * unless the fragment manager has already saved its state or a fragment with the same tag exists.
 * In every case, it then records a click event carrying the game id.
 */
package app.live.gift2

import app.analytics2.EventBuilder
import app.chat.compose.ChatUtils
import game.BulletChat
import app.live.audit2.LiveRoomController
import app.stats.pair
import app.log.Logs
import app.util3.unscramble
import com.normetra.app.live.lib_commons.widget.WinGameDanmakuView

internal class WinGameItemClickAction(
    private val panel: WinGameDanmakuPanel,
    private val item: BulletChat
) :
    (WinGameDanmakuView.Item) -> Unit {
    override fun invoke(p1: WinGameDanmakuView.Item) {
        val fm = panel.host.supportFragmentManager
        val tag = "GotelesbgHWaoaioynWrimD".unscramble()
        // Showing a dialog after state is saved would throw IllegalStateException. The tag lookup
        // prevents stacking a second copy.
        if (!fm.isStateSaved && fm.findFragmentByTag(tag) == null) {
            val dialog = ChatUtils.getJointService(LiveRoomController::class.java)
                .buildDialog(
                    panel.viewModel.getRoomName(),
                    item.gameId()
                )
            dialog.show(fm, tag)
        }
        // The event is recorded even when no dialog was shown.
        val gameId = item.gameId()
        val event = EventBuilder("rdk_unmoaaom".unscramble())
        pair("clcki", event, "type".unscramble(), "dka_amudni", gameId)
        Logs.Defaults.flush(event, false, 3)
    }
}
