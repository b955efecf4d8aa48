/*
 * Ends the call through the controller only when the command's action equals one fixed string and
 * the app is in the foreground. Any other action, or a background app, does nothing.
 */
package app.live.room4

import com.normetra.app.live.msg.nimsdk.customcmd.AnchorPunishCmd
import app.util3.ActivityStack
import util.AppUtils

class PunishCmdLambda(private val cmd: AnchorPunishCmd, private val controller: LiveCallController) : () -> Unit {
    override fun invoke() {
        if (AppUtils.unscramble("leev_din") == cmd.action) {
            if (ActivityStack.appInForeground) {
                controller.notifyCallEnd(AppUtils.unscramble("eyv_rbresed_n"))
            }
        }
    }
}
