/*
 * Holds a notification command carrying two avatars, a target user id and a level icon, which Gson
 * fills from the JSON keys named in the annotations. equals and hashCode use exactly these four
 * fields in one fixed order, and toString passes each of them in turn to the StringFieldPrinter
 * helpers.
 */
package app.live.notify2

import app.util3.AppUtils
import com.google.gson.annotations.SerializedName
import com.normetra.app.live.msg.nimsdk.customcmd.NotificationCmd

import output.StringFieldPrinter
/**
 * Gson sets these val fields by reflection after the no-arg constructor runs, so any key missing
 * from the JSON leaves its field null.
 */
class AvatarPairCmd : NotificationCmd() {

    @SerializedName("self_avatar")
    val selfAvatar: String? = null

    @SerializedName("target_uid")
    val targetUid: String? = null

    @SerializedName("target_avatar")
    val targetAvatar: String? = null

    @SerializedName("level_icon")
    val levelIcon: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AvatarPairCmd) return false

        if (selfAvatar != other.selfAvatar) return false
        if (targetUid != other.targetUid) return false
        if (targetAvatar != other.targetAvatar) return false
        if (levelIcon != other.levelIcon) return false

        return true
    }

    /**
     * Null fields count as 0, and each step multiplies by 31 with Int wraparound. If only
     * targetUid is set and its hash is 5, the result goes 0, 5, 155, 4805.
     */
    override fun hashCode(): Int {
        var result = selfAvatar?.hashCode() ?: 0
        result = 31 * result + (targetUid?.hashCode() ?: 0)
        result = 31 * result + (targetAvatar?.hashCode() ?: 0)
        result = 31 * result + (levelIcon?.hashCode() ?: 0)
        return result
    }

    /**
     * Appends a label from AppUtils.unscramble, then each field with its text argument, and lets
     * appendLast add levelIcon and ')' before returning the string.
     */
    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(AppUtils.unscramble("IavCeanyUstie(acmvLltdmAplf=er"))
        StringFieldPrinter.appendString(builder, selfAvatar, ",gdr=tatei U")
        StringFieldPrinter.appendString(builder, targetUid, ",ga tre=vraAatt")
        StringFieldPrinter.appendString(builder, targetAvatar, ",env=Iello c")
        return StringFieldPrinter.appendLast(builder, levelIcon, ')')
    }
}
