/*
 * A NotificationCmd subtype that carries a PK outcome: a result code, the battle info and an
 * optional error message. Its helpers reach down the chain from PkBattleInfo through PkResult to
 * PkScoreInfo, and return null or 0 when any link is missing.
 */
package pk.welrolor

import app.util3.AppUtils
import com.google.gson.annotations.SerializedName
import com.normetra.app.live.msg.nimsdk.customcmd.NotificationCmd

/**
 * pk结果
 */
class PkResultCmd : NotificationCmd() {
    @SerializedName("result")
    val result: Int = 1

    @SerializedName("c_info")
    val cInfo: PkBattleInfo? = null

    @SerializedName("err_msg")
    val errMsg: String? = null

    /**
     * Recomputed from the current clock through getRemainTime on every read, so two reads can
     * differ; 0 when cInfo is null.
     */
    val remainTime: Int
        get() = cInfo?.getRemainTime() ?: 0

    /**
     * Null when cInfo, its pkResult or the "me" side is absent; otherwise that side's win value.
     */
    fun getMeWin(): Int? {
        return cInfo?.pkResult?.me?.win
    }

    fun getTargetWin(): Int? {
        return cInfo?.pkResult?.target?.win
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PkResultCmd) return false

        if (result != other.result) return false
        if (cInfo != other.cInfo) return false
        if (errMsg != other.errMsg) return false

        return true
    }

    override fun hashCode(): Int {
        var result1 = result
        result1 = 31 * result1 + (cInfo?.hashCode() ?: 0)
        result1 = 31 * result1 + (errMsg?.hashCode() ?: 0)
        return result1
    }

    override fun toString(): String {
        return AppUtils.decode("PmmsKnr=duoeEt(dloCR") + result + AppUtils.decode(",fIcn= o") + cInfo + AppUtils.decode(",Me=g rsr") + errMsg + ")"
    }


}
