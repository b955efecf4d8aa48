/*
 * Pairs a request parameter with an optional response listener and gives the pair value equality,
 * so two entries match only when both the param and the tag are equal.
 */
package app.websocket

import com.normetra.app.live.lib_commons.websocket.data.RequestParam
import app.util3.AppUtils
import app.websocket.SocketSession.ResponseListener

class RequestEntry(
    val param: RequestParam,
    @JvmField var tag: ResponseListener?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RequestEntry) return false
        if (param != other.param) return false
        if (tag != other.tag) return false
        return true
    }

    /**
     * Uses the usual multiply-by-31 combination, and a null tag contributes 0, which keeps the
     * hash consistent with equals.
     */
    override fun hashCode(): Int {
        var result = param.hashCode()
        result = 31 * result + (tag?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return AppUtils.decode("RsaautmtaeraqeDp=(") + param + AppUtils.decode(",t=elre sni") + tag + ")"
    }
}
