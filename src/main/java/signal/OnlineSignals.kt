package signal

import app.live.notify2.NotificationParser
import com.normetra.app.live.msg.nimsdk.customcmd.ServerCallCmd
import registry.SignalRegistry

/** Online signals (PBNotify): each carries a notification of its own, in the same JSON form as a custom notification. */
object OnlineSignals {
    /**
     * Parses the signal's data; a server call goes to SignalRegistry's receivers, and anything
     * else is dropped.
     */
    @JvmStatic
    fun handle(data: String) {
        val cmd = NotificationParser.parse(data)
        if (cmd is ServerCallCmd) {
            SignalRegistry.dispatch(cmd)
        }
    }
}
