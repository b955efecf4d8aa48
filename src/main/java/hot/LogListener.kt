/*
 * Logs each listener callback under a single tag and writes a distinct value to the shared
 * DownloadManager2.pendingCount: 0 at construction, -1 on dispatch, 4 on removal and 7 on clear.
 * The last value written therefore shows which callback ran most recently. Subclasses cannot
 * override clear.
 */
package hot

import listeners.Listener
import state.StateSnapshot
import app.util3.Logger2
import hot.DownloadManager2.pendingCount
import util.StringDecoder.decode

open class LogListener : Listener {
    val tag = decode("VTctieooteedLissradenrnaSte")

    init {
        pendingCount = 0
    }

    override fun dispatch(state: StateSnapshot, message: String, extra: Any?) {
        pendingCount = -1
        val s = decode("oordrrerCroeEn r=o") + state + decode(" i nS= ,rgt") + message
        Logger2.log(tag, s)
    }

    override fun onRemove(extra: Any?) {
        pendingCount = 4
        val s2 = decode("oratStn")
        Logger2.log(tag, s2)
    }

    final override fun clear() {
        pendingCount = 7
        val s2 = decode("oeResnlae")
        Logger2.log(tag, s2)
    }
}
