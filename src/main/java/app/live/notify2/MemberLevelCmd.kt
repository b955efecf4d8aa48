/*
 * Reports a member level, its icon and a live id as a notification command. Gson maps the three
 * annotated keys onto the fields. equals and hashCode use all three, and toString appends them in
 * the same order using Int and String helpers, ending with ')'.
 */
package app.live.notify2

import app.imageload.FieldPrinter
import app.util3.AppUtils
import com.google.gson.annotations.SerializedName
import com.normetra.app.live.msg.nimsdk.customcmd.NotificationCmd
import app.chat.compose.ListAppender
import app.text.StringFieldAppender

internal class MemberLevelCmd : NotificationCmd() {
    @SerializedName("member_level")
    val memberLevel: Int = 0

    @SerializedName("member_icon")
    val memberIcon: String? = null

    @SerializedName("live_id")
    val liveId: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MemberLevelCmd) return false

        if (memberLevel != other.memberLevel) return false
        if (memberIcon != other.memberIcon) return false
        if (liveId != other.liveId) return false

        return true
    }

    override fun hashCode(): Int {
        // An Int's hashCode is the value itself. With memberLevel 3 and both strings null, the
        // result goes 3, 93, 2883.
        var result = memberLevel.hashCode()
        result = 31 * result + (memberIcon?.hashCode() ?: 0)
        result = 31 * result + (liveId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(AppUtils.unscramble("FepCeL=va(ralmendmlteebUemdvLes"))
        FieldPrinter.appendIntAndText(builder, memberLevel, ",bvoeeneImcLm rl=e")
        StringFieldAppender.appendStringAndText(builder, memberIcon, ",el=d vIi")
        // Appends liveId and ')', then returns the finished text.
        return ListAppender.appendStringAndChar(builder, liveId, ')')
    }
}
