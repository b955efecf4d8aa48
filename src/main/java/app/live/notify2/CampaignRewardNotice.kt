/*
 * Carries a campaign reward notice for one user: an id, a rank, a pop id, a list of CampaignReward
 * entries and a link, all read by Gson from the annotated keys. equals, hashCode and toString each
 * walk the five fields in the same order, and toString hands each field to an append helper that
 * matches its type.
 */
package app.live.notify2

import app.camera.dispatch.ListJoiner
import app.imageload.FieldPrinter
import app.util3.AppUtils
import com.google.gson.annotations.SerializedName
import com.normetra.app.live.msg.nimsdk.customcmd.CampaignReward
import com.normetra.app.live.msg.nimsdk.customcmd.NotificationCmd

import output.StringFieldPrinter
internal class CampaignRewardNotice : NotificationCmd() {

    @SerializedName("uid")
    val uid: String? = null

    /**
     * rank stays 0 when the JSON has no rank key or gives null, so a missing rank cannot be told
     * apart from a rank of 0.
     */
    @SerializedName("rank")
    val rank: Int = 0

    @SerializedName("pop_id")
    val popId: String? = null

    @SerializedName("rewards")
    val rewards: List<CampaignReward>? = null

    @SerializedName("link")
    val link: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CampaignRewardNotice) return false

        if (uid != other.uid) return false
        if (rank != other.rank) return false
        if (popId != other.popId) return false
        // List equality compares elements pairwise and in order, so it relies on CampaignReward's
        // own equals.
        if (rewards != other.rewards) return false
        if (link != other.link) return false

        return true
    }

    override fun hashCode(): Int {
        var result = uid?.hashCode() ?: 0
        // rank is added as its raw Int value. With every other field null and rank 2, the result
        // goes 2, 62, 1922, 59582.
        result = 31 * result + rank
        result = 31 * result + (popId?.hashCode() ?: 0)
        result = 31 * result + (rewards?.hashCode() ?: 0)
        result = 31 * result + (link?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(AppUtils.unscramble("Ciamdal(miugCpdDa=ngio"))
        StringFieldPrinter.appendString(builder, uid, ",kn=ra ")
        FieldPrinter.appendIntAndText(builder, rank, ",Iopp= d")
        StringFieldPrinter.appendString(builder, popId, ",a dwer=rs")
        ListJoiner.appendListAndText(builder, rewards, ",kn=li ")
        return StringFieldPrinter.appendLast(builder, link, ')')
    }
}
