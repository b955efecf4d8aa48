package live.ui.report

import app.util3.Logger2
import com.normetra.lib.frame.network.model.NetException

/** Logs a failed mic user list request with its code and message; the list stays as it was. */
object MicListErrorHandler : (NetException) -> Unit {
    override fun invoke(error: NetException) {
        Logger2.e("QuataTixFragment", "mic user list failed: code=" + error.code + ", msg=" + error.message)
    }
}
