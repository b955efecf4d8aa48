/*
 * Holds a Gson-read, Serializable snapshot of one PK round: a status code, the two sides as
 * PkSideInfo, mode and type codes, timing and an id. Status is read through isPkRunning and
 * isEnded. The two scores are pulled from the nested sides and are null when a side is absent.
 * Equality and hashing go by value down into the nested PkSideInfo objects.
 */
package app.live.features

import app.util3.AppUtils
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class PkRoomState(
    @SerializedName("status") val status: Int = 1,   // 2:PK中 3:PK结束
    @SerializedName("me_info") val selfInfo: PkSideInfo? = null,       // 自己
    @SerializedName("target_info") val pkTargetInfo: PkSideInfo? = null,     // PK方
    @SerializedName("c_model") private val cModel: Int = 1,                // PK玩法
    @SerializedName("c_type") private val cType: Int = 0,           // PK玩法类型
    @SerializedName("end_timestamp") private val endTimestamp: Int = 0,           // 结束时间
    @SerializedName("remain_time") val remainTime: Int = 0,              // 剩余时间
    // The PK's id; the JSON key is the snake case of the field name.
    @SerializedName("pk_id") val pkId: String? = null
): Serializable {
    /**
     * Only status 2 counts as running. The default 1 is neither running nor ended.
     */
    val isPkRunning: Boolean get() = status == 2
    val isEnded: Boolean get() = status == 3

    /**
     * Null when selfInfo is null rather than 0, which lets callers tell a missing side from a zero
     * score.
     */
    val selfScore: Int? get() = selfInfo?.score
    val targetScore: Int? get() = pkTargetInfo?.score

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PkRoomState) return false

        // All eight fields take part, including the private ones, and hashCode folds the same set,
        // so equal states hash equally.
        if (cModel != other.cModel) return false
        if (cType != other.cType) return false
        if (pkTargetInfo != other.pkTargetInfo) return false
        if (selfInfo != other.selfInfo) return false
        if (status != other.status) return false
        if (remainTime != other.remainTime) return false
        if (endTimestamp != other.endTimestamp) return false
        if (pkId != other.pkId) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds the fields in the same order as equals, using the 31 multiplier, and a null side
        // or pkId adds 0. For example, cModel 1 and cType 0 give 31*1+0 = 31 after the second
        // step.
        var result = cModel
        result = 31 * result + cType
        result = 31 * result + (pkTargetInfo?.hashCode() ?: 0)
        result = 31 * result + (selfInfo?.hashCode() ?: 0)
        result = 31 * result + status
        result = 31 * result + remainTime
        result = 31 * result + endTimestamp
        result = 31 * result + (pkId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // Each field value is appended after a label built by AppUtils.decode, and the text closes
        // with a parenthesis.
        return AppUtils.decode("PodIMKof=lnce(") + cModel +
            AppUtils.decode(",pTcy= e") + cType +
            AppUtils.decode(",aI gor=tTkefpn") + pkTargetInfo +
            AppUtils.decode(",f=Isof lne") + selfInfo +
            AppUtils.decode(",ts=s aut") + status +
            AppUtils.decode(",ameim=Tneri ") + remainTime +
            AppUtils.decode(",Tt mpi=sdnemea") + endTimestamp + ')'
    }

}
