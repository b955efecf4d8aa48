/*
 * Drives the win-game danmaku view. At bind time it takes a display duration from remote config
 * and enforces a floor of 100. It then observes DelayedCheckTask events and queues one clickable
 * item for each bullet chat. Each new room info clears the view.
 */
package app.live.gift2

import android.view.View
import androidx.lifecycle.LifecycleOwner
import app.anchor.util.AnchorConfigHelper
import app.events2.EventObserver
import app.game.DelayedCheckTask
import androidx.lifecycle.lifecycleScope
import app.util3.Logger2
import app.util3.unscramble
import com.normetra.app.live.R
import com.normetra.app.live.lib_commons.widget.WinGameDanmakuView
import com.normetra.app.live.live.liveroom.data.LiveRoomInfo
import room.presenter.BaseRoomPresenter

internal class WinGameDanmakuPanel(root: View, owner: LifecycleOwner) :
    BaseRoomPresenter(root, owner) {

    private var danmakuView: WinGameDanmakuView? = null
    override fun bindView(root: View) {
        danmakuView = root.findViewById(R.id.gameWinDanmuView)
        danmakuView?.apply {
            val remoteConfig = AnchorConfigHelper.fetchConfig(
                "base".unscramble(),
                "fioauvmal_urko_mnn_de".unscramble()
            )
            // If the key is missing, the duration falls back to 5000.
            val displayLifeSpan =
                remoteConfig.getLong("disorm_utna".unscramble(), 5000L)
            // For example, a configured 40 becomes 100, while 3000 is kept unchanged.
            duration = if (displayLifeSpan < 100) {
                100
            } else {
                displayLifeSpan
            }
        }
        // The observation stops with the lifecycle scope. Null events are ignored.
        EventObserver.observe(lifecycleOwner.lifecycleScope) { arr: DelayedCheckTask?, _ ->
            arr?.also {
                Logger2
                    .d(
                        tag = "RaurrnolDnokeCmlooatm".unscramble(),
                        msg = "rvle te uiebecl".unscramble() + arr,
                    )
                val items = mutableListOf<WinGameDanmakuView.Item>()
                arr.bulletChats.forEach {
                    items += WinGameDanmakuView.Item(
                        text = it.label(),
                        click = WinGameItemClickAction(this@WinGameDanmakuPanel, it)
                    )
                }
                val bulk = items.toTypedArray()
                danmakuView?.let { view ->
                    if (bulk.isNotEmpty()) {
                        // Drop the batch while the backlog is already long
                        val pending = view.pendingItems
                        // The size is checked once per batch. A queue of 150 therefore still
                        // accepts a whole batch and can grow past 150.
                        if (pending.size <= 150) {
                            for (item in bulk) {
                                pending.addLast(item)
                                // showNext is called after every single addLast, not once per
                                // batch.
                                view.showNext()
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onRoomInfo(it: LiveRoomInfo) {
        danmakuView?.clear()
    }
}
