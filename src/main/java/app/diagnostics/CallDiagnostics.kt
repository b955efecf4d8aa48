package app.diagnostics

import app.util3.AppUtils
import app.util3.Logger2

/**
 * Marks the call that the call screen has taken (CallFragment, when the wait succeeds): its
 * channel becomes the logs' secondary id (LogConfig2.activeId) and CallMonitor runs until the
 * screen goes; the peer and the call's tag go to the log with it.
 */
object CallDiagnostics {
    @JvmStatic
    fun record(channelId: String, peerId: String?, callTagId: String) {
        LogConfig2.setIds(null, channelId, 1)
        CallMonitor.Holder.getInstance().running.set(true)
        Logger2.d(AppUtils.unscramble("SFecoerrHenmpel"), "$channelId,$peerId,$callTagId")
    }
}
