/*
 * A NotificationCmd subtype that carries a match type and one anchor's info, with equality,
 * hashing and toString over both fields.
 */
package pk.welrolor

import app.util3.AppUtils
import com.google.gson.annotations.SerializedName
import com.normetra.app.live.lib_commons.model.live.AnchorInfo
import com.normetra.app.live.msg.nimsdk.customcmd.NotificationCmd

/**
 * 匹配中
 */
class PkMatchCmd : NotificationCmd() {
    /**
     * Defaults to 1, while PkInfo's matchType defaults to 0, so an instance built without a value
     * here already reads as type 1.
     */
    @SerializedName("c_match_type")
    val matchType: Int = 1

    @SerializedName("anchor_info")
    val anchorInfo: AnchorInfo? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PkMatchCmd) return false

        if (matchType != other.matchType) return false
        if (anchorInfo != other.anchorInfo) return false

        return true
    }

    override fun hashCode(): Int {
        var result = matchType
        result = 31 * result + (anchorInfo?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return AppUtils.decode("Arpdtphp(hnAcyPmelcKTCocya=M") + matchType + AppUtils.decode(",hfnnc=Iroao ") + anchorInfo + ")"
    }


}
