/*
 * Handles the result of a live-room task start by opening the returned deep link and closing the
 * surrounding lobby. Live-room routes open with a flag telling whether the dialog came from
 * room_reward. Other routes open inside runCatching, so a failure is logged with the link instead
 * of thrown.
 */
package app.dailytask

import android.net.Uri
import com.normetra.app.live.lib_commons.model.DeepLinkData
import app.upload2.CountdownCallback
import app.util3.Logger2 as Logger
import app.util3.AppUtils
import app.game.lobby.GameLobbyFragment
import app.text.TextJoiner

class DeepLinkCallback(private val fl: DailyTaskDialog) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // A non-null result of any other type makes this cast throw.
        val data = p1 as DeepLinkData?

        data?.deeplink?.let { link ->
            if (link.isNotBlank()) {
                val uri = Uri.parse(link)
                val routerInfo = CountdownCallback.parseRouter(uri)
                if (routerInfo.hostPath == CountdownCallback.Route.LiveRoom.path) {
                    fl.activity?.let {
                        CountdownCallback.openRouter(
                            routerInfo, it, fl.entryPoint == "room_reward"
                        )
                    }
                } else {
                    fl.activity?.let { act ->
                        runCatching {
                            CountdownCallback.openRouter(routerInfo, act)
                        }.getOrElse {
                            Logger.e(
                                AppUtils.unscramble("UaatsmrgTnrFeeks"),
                                TextJoiner.join("ctrundintofe:st,n eenrpaoo  aktIlr", StringBuilder(), link, ",oe : rrr"),
                                it
                            )
                        }
                    }
                }
                (fl.parentFragment as? GameLobbyFragment)?.dismiss()
            }
        }
        // Runs even for a null result or a blank link, so the loading dialog always closes.
        fl.loadingDialog?.dismiss()
    }
}
