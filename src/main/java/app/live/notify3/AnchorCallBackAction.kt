/*
 * Handles a callback notification after an 800 ms pause. When the current user's info marks them
 * as an anchor, it logs an event and launches CallBackCmdHandler on GlobalScope; otherwise it does
 * nothing.
 */
package app.live.notify3

import com.normetra.app.live.msg.nimsdk.customcmd.CallBackCmd
import com.normetra.app.live.msg.nimsdk.customcmd.NotificationCmd
import app.analytics2.EventBuilder
import app.call3.CallBackCmdHandler
import app.data.UserSession
import app.log.Logs
import app.util3.AppUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class AnchorCallBackAction(private val cmd: NotificationCmd) {

    suspend fun run() {
        delay(800L)
        // The cast throws ClassCastException if the command is not a CallBackCmd.
        val callBackCmd = cmd as CallBackCmd
        val userInfo = UserSession.getUserInfo2()
        if (userInfo?.isAnchor == true) {
            Logs.Defaults.flush(EventBuilder(AppUtils.unscramble("cbrvdacc_ea_mel_elkic")), false, 3)
            @Suppress("UNCHECKED_CAST")
            GlobalScope.launch(block = CallBackCmdHandler(callBackCmd, null) as suspend CoroutineScope.() -> Unit)
        }
    }
}
