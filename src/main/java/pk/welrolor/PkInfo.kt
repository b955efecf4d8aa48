/*
 * Describes a PK session: its mode and type, the match type, the start and end times, and the
 * anchor info for each side. PkStateCmd holds it as cInfo and checks matchType against 1 to decide
 * whether the info is usable. equals, hashCode and toString cover all seven fields.
 */
package pk.welrolor

import app.util3.AppUtils
import com.google.gson.annotations.SerializedName
import com.normetra.app.live.lib_commons.model.live.PKTargetAnchorInfo

class PkInfo {
    @SerializedName("c_model")
    private val cModel: Int = 1

    @SerializedName("c_type")
    private val cType: Int = 0      //类型

    /**
     * PkStateCmd.isPkValid and hasValidInfo compare this with 1, so the default of 0 fails both
     * checks.
     */
    @SerializedName("c_match_type")
    val matchType: Int = 0  //匹配类型

    @SerializedName("start_time")
    val startTime: Int = 0;

    @SerializedName("end_timestamp")
    val endTimestamp: Int = 0;

    /**
     * Both anchor fields are PKTargetAnchorInfo, one for the other side and one for this side.
     * Either may be null, and a null one hashes as 0.
     */
    @SerializedName("target_anchor_info")
    val targetAnchorInfo: PKTargetAnchorInfo? = null

    @SerializedName("me_anchor_info")
    val meAnchorInfo: PKTargetAnchorInfo? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PkInfo) return false

        if (cModel != other.cModel) return false
        if (cType != other.cType) return false
        if (matchType != other.matchType) return false
        if (startTime != other.startTime) return false
        if (endTimestamp != other.endTimestamp) return false
        if (targetAnchorInfo != other.targetAnchorInfo) return false
        if (meAnchorInfo != other.meAnchorInfo) return false

        return true
    }

    override fun hashCode(): Int {
        var result = cModel
        result = 31 * result + cType
        result = 31 * result + matchType
        result = 31 * result + startTime
        result = 31 * result + endTimestamp
        result = 31 * result + (targetAnchorInfo?.hashCode() ?: 0)
        result = 31 * result + (meAnchorInfo?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return AppUtils.decode("Artsclocldhh(naMPuctM=eKeoR") + cModel + AppUtils.decode(",pTcy= e") + cType + AppUtils.decode(",tpMya=Thecc ") + matchType + AppUtils.decode(",rea=Ttstm i") + startTime + AppUtils.decode(",Tt mpi=sdnemea") + endTimestamp + AppUtils.decode(",gcntAIah=n rteoorf") + targetAnchorInfo + AppUtils.decode(",foolr c=hefnsnIA") + meAnchorInfo + ")"
    }


}
