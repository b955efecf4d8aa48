/*
 * A NotificationCmd subtype that reports a change in one anchor's PK status, identified by
 * anchor_uid. Status 1 reads as started and 2 as finished. The default 0 matches neither, so both
 * checks stay false until a status is set.
 */
package pk.welrolor

import app.util3.AppUtils
import com.google.gson.annotations.SerializedName
import com.normetra.app.live.msg.nimsdk.customcmd.NotificationCmd

/**
 * pk状态变更信息
 */
class PkStatusCmd : NotificationCmd() {
    @SerializedName("anchor_uid")
    val anchorUid: String? = null

    @SerializedName("status")
    val status: Int = 0

    fun isFinished(): Boolean {
        return status == 2
    }

    fun isStarted(): Boolean {
        return status == 1
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PkStatusCmd) return false

        if (anchorUid != other.anchorUid) return false
        return status == other.status
    }

    /**
     * Folds anchorUid, with null as 0, together with status using multiplier 31.
     */
    override fun hashCode(): Int {
        var result = anchorUid?.hashCode() ?: 0
        result = 31 * result + status.hashCode()
        return result
    }

    override fun toString(): String {
        return AppUtils.decode("RnSsg(o=caadrorhaihCnotmmnUudCtoehAc") + anchorUid + AppUtils.decode(",ts=s aut") + status + ")"
    }


}
