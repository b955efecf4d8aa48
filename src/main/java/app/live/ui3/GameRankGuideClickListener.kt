/*
 * Handles a tap on a game-rank guide. It reports a tap event under the given tag, opens the
 * guide's deeplink from the given activity through the LiveRoomController service, and then
 * dismisses the dialog.
 */
package app.live.ui3

import android.view.View
import androidx.fragment.app.FragmentActivity
import app.base.LayoutDirDialog
import app.chat.compose.ChatUtils
import app.events4.EventReporter
import app.live.audit2.LiveRoomController
import app.util3.StringDecoder2
import com.normetra.app.live.lib_commons.model.GameRankGuideInfo

class GameRankGuideClickListener(
    private val tag: String,
    private val activity: FragmentActivity,
    private val info: GameRankGuideInfo,
    private val dialog: LayoutDirDialog
) : (View) -> Unit {
    override fun invoke(v: View) {
        EventReporter.reportTapEvent(
            StringDecoder2.unscramble("clcki"),
            tag
        )
        ChatUtils.getJointService<LiveRoomController>(
            LiveRoomController::class.java
        )
            .openRoute(
                activity,
                info.deeplink.orEmpty()
            )
        dialog.dismiss()
    }
}
