/*
 * A NotificationCmd subtype that carries the gift ranking lists for both sides of a PK, under the
 * JSON keys "me" and "target". Equality and hashing go through the lists. Two commands match when
 * both lists hold equal entries in the same order, and a null list equals only null.
 */
package pk.welrolor

import app.util3.AppUtils
import com.google.gson.annotations.SerializedName
import com.normetra.app.live.lib_commons.model.live.PKRoomGiftRankInfo
import com.normetra.app.live.msg.nimsdk.customcmd.NotificationCmd

/**
 * pk礼物信息
 */
class PkGiftRankCmd : NotificationCmd() {
    @SerializedName("me")
    val me: MutableList<PKRoomGiftRankInfo>? = null

    @SerializedName("target")
    val target: MutableList<PKRoomGiftRankInfo>? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PkGiftRankCmd) return false

        if (me != other.me) return false
        if (target != other.target) return false

        return true
    }

    override fun hashCode(): Int {
        var result = me?.hashCode() ?: 0
        result = 31 * result + (target?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return AppUtils.decode("PmgttmRiRani(kKniCnoCoaorm=bLeeotdnshuC") + me + AppUtils.decode(",gntrk R=aasittLe") + target + ")"
    }


}
