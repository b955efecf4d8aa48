/*
 * Holds one side's score, win value and anchor uid inside a PkResult. Score is private, so outside
 * code reads only win and anchorUid, but score still takes part in equals, hashCode and toString.
 */
package pk.welrolor

import app.util3.AppUtils
import com.google.gson.annotations.SerializedName

//积分信息
class PkScoreInfo {
    @SerializedName("score")
    private val score: Int = 1          //积分

    /**
     * Defaults to 1, like score, so an instance built without a value here reads as 1.
     */
    @SerializedName("win")
    val win: Int = 1    //胜利者信息

    @SerializedName("anchor_uid")
    val anchorUid: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PkScoreInfo) return false

        if (score != other.score) return false
        if (win != other.win) return false
        if (anchorUid != other.anchorUid) return false

        return true
    }

    override fun hashCode(): Int {
        var result = score
        result = 31 * result + win
        result = 31 * result + (anchorUid?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return AppUtils.decode("PucKtel=sse(rRo") + score + AppUtils.decode(",= inw") + win + AppUtils.decode(",hdc=rnaoi U") + anchorUid + ")"
    }


}
