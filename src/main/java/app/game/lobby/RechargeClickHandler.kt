/*
 * Handles a recharge click from PayResultDialog. If the top activity is a LiveRoomActivity that is
 * not in picture-in-picture, it opens the game lobby over that room. Otherwise it launches
 * WaitingActivity. Either way it then reports a decoded event through the dialog.
 */
package app.game.lobby

import android.os.Bundle
import android.view.View
import app.device.AppUtils2
import app.home.media.ui.waiting.WaitingActivity
import app.live.call.voice.LiveRoomActivity
import app.live.room3.PictureInPictureUtils
import app.util3.ActivityStack
import app.util3.StringCodec

class RechargeClickHandler(private val dialog: PayResultDialog) : (View) -> Unit {
    override fun invoke(view: View) {
        val top = ActivityStack.findTopActivity()
        if (top is LiveRoomActivity && !PictureInPictureUtils.isInPipMode(top)) {
            // 当前在直播间且非小窗，弹出 LiveStreamFragment
            val roomName = top.viewModel!!.getRoomName()
            GameLobbyFragment.Launcher.show(
                top,
                roomName,
                StringCodec.decode("fggrmdee__esieu")
            )
        } else {
            // 非直播间场景，跳 WaitingActivity
            dialog.activity?.let { activity ->
                val bundle = Bundle().apply {
                    // The bundle carries the same decoded value that the lobby launcher gets,
                    // stored under a decoded key.
                    putString(
                        StringCodec.decode("tfsmoa_rk"),
                        StringCodec.decode("fggrmdee__esieu")
                    )
                }
                AppUtils2.launchActivity(
                    activity,
                    WaitingActivity::class.java,
                    bundle
                )
            }
        }

        // 埋点
        val eventName = StringCodec.decode("tingpi_asn_")
        // This is reported on both paths, even when the dialog had no activity to launch from.
        dialog.reportEvent(eventName)
    }
}
