/*
 * Describes one side of a PK as read from JSON: its token and score, the anchor, a busy code, the
 * top gift rank list, a win code and room and live ids. It is Serializable. equals compares every
 * field, and hashCode folds the same fields in the same order, so equal sides hash equally.
 */
package app.live.features

import app.util3.AppUtils
import com.google.gson.annotations.SerializedName
import com.normetra.app.live.lib_commons.model.live.AnchorInfo
import com.normetra.app.live.lib_commons.model.live.PKRoomGiftRankInfo
import java.io.Serializable

class PkSideInfo(
    @SerializedName("token") val pkToken: String? = null,  // PK token
    @SerializedName("score") val score: Int = 0,  // pk value
    @SerializedName("anchor_info") var anchorInfo: AnchorInfo? = null,    // 主播信息
    @SerializedName("busy_status") private val busyStatus: Int = 0, // 是否忙线
    @SerializedName("top") var topRankList: List<PKRoomGiftRankInfo>? = null,    // top送礼榜
    @SerializedName("win") val win: Int = 1,
    @SerializedName("room_id") val roomId: String = "",
    @SerializedName("live_id") private val liveId: String = "",
) : Serializable {
    /**
     * Only busy code 1 counts as busy. Any other value, including the default 0, reads as not
     * busy.
     */
    val isBusy: Boolean get() = busyStatus == 1

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PkSideInfo) return false

        if (pkToken != other.pkToken) return false
        if (score != other.score) return false
        if (anchorInfo != other.anchorInfo) return false
        if (busyStatus != other.busyStatus) return false
        // List equality goes element by element in order, using the entries' own equals, so two
        // sides match only with the same ranks in the same order.
        if (topRankList != other.topRankList) return false
        if (win != other.win) return false
        if (roomId != other.roomId) return false
        if (liveId != other.liveId) return false

        return true
    }

    override fun hashCode(): Int {
        // A null token seeds 0. For example, a null token with score 5 gives 31*0+5 = 5 after the
        // next step.
        var result = pkToken?.hashCode() ?: 0
        result = 31 * result + score
        result = 31 * result + (anchorInfo?.hashCode() ?: 0)
        result = 31 * result + busyStatus
        result = 31 * result + (topRankList?.hashCode() ?: 0)
        result = 31 * result + win
        // Gson may leave these null despite the declared type
        result = 31 * result + (roomId?.hashCode() ?: 0)
        result = 31 * result + (liveId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // Builds the text by putting each field value after a label from AppUtils.decode.
        return AppUtils.decode("PgfT=e(erpKnnoakoTIkt") + pkToken +
            AppUtils.decode(",rcso= e") + score +
            AppUtils.decode(",hfnnc=Iroao ") + anchorInfo +
            AppUtils.decode(",yuuts=atsbS ") + busyStatus +
            AppUtils.decode(",Ritk Lp=tonsa") + topRankList +
            AppUtils.decode(",= inw") + win +
            AppUtils.decode(",mr=d oIo") + roomId +
            AppUtils.decode(",el=d vIi") + liveId + ')'
    }
}
