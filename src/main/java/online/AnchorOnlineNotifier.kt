package online

import app.events5.EventBus
import app.util3.ToastUtils
import com.normetra.app.live.msg.nimsdk.customcmd.AnchorOnlineCmd

/** Tells the user that an anchor they specially follow came online. */
class AnchorOnlineNotifier {

    /** Shows the server's message, and posts the notice on the bus for the screens that list anchors. */
    fun onAnchorOnline(cmd: AnchorOnlineCmd) {
        cmd.msg?.takeIf { it.isNotEmpty() }?.let { ToastUtils.showShort(it) }
        EventBus.post(cmd)
    }
}
