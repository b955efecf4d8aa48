/*
 * Holds a count of free seconds and a list of TicketInfo entries from JSON, with equality and
 * hashing over both and a debug string that lists them.
 */
package app.live.model4

import app.util3.AppUtils
import com.google.gson.annotations.SerializedName
import com.normetra.app.live.lib_commons.model.TicketInfo

class TicketConfig {
    @SerializedName("free_sec")
    val freeSec: Int = 0

    /**
     * Null by default, so a missing ticket_list key gives null rather than an empty list; hashCode
     * then adds 0 for it.
     */
    @SerializedName("ticket_list")
    val ticketList: List<TicketInfo>? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TicketConfig) return false

        val that = other
        if (freeSec != that.freeSec) return false
        if (ticketList != that.ticketList) return false

        return true
    }

    override fun hashCode(): Int {
        var result = 0
        result = 31 * result + freeSec.hashCode()
        result = 31 * result + (ticketList?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        val sb = StringBuilder()
        sb.append(AppUtils.unscramble("Ttie=C(eefifcgkSecnro"))
        sb.append(freeSec).append(",ksiic=Lttte ")
        sb.append(ticketList)
        sb.append(')')
        return sb.toString()
    }
}
