/*
 * A NotificationCmd subtype that carries a PK state: a result code, the session's PkInfo and a PK
 * id. Its predicates test result and cInfo.matchType against fixed codes. The setters are private,
 * so code outside the class cannot change these values.
 */
package pk.welrolor

import app.util3.AppUtils
import com.google.gson.annotations.SerializedName
import com.normetra.app.live.msg.nimsdk.customcmd.NotificationCmd

/**
 * PK状态信息
 */
class PkStateCmd : NotificationCmd() {
    @SerializedName("result")
    var result: Int = 1
        private set

    @SerializedName("c_info")
    var cInfo: PkInfo? = null
        private set

    // The PK's id; the JSON key is the snake case of the field name.
    @SerializedName("pk_id")
    var pkId: String? = null
        private set

    /**
     * True only when result is 1 and cInfo is present with matchType 1. A null cInfo makes the
     * safe call yield null, and null is not equal to 1.
     */
    fun isPkValid(): Boolean {
        return (result == 1) && (cInfo?.matchType == 1)
    }

    fun hasValidInfo(): Boolean {
        return cInfo?.matchType == 1
    }

    fun isResultOk(): Boolean {
        return result == 1
    }

    /**
     * Tests for code 3, which differs from the code 1 that isResultOk checks.
     */
    fun isResultFinal(): Boolean {
        return result == 3
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PkStateCmd) return false

        if (result != other.result) return false
        if (cInfo != other.cInfo) return false

        return true
    }

    override fun hashCode(): Int {
        var result1 = result
        result1 = 31 * result1 + (cInfo?.hashCode() ?: 0)
        return result1
    }

    override fun toString(): String {
        return AppUtils.decode("ArtsmsnKRCuhctlPueMdcloreh(=at") + result + AppUtils.decode(",fIcn= o") + cInfo + ")"
    }


}
