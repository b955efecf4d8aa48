/*
 * Carries a room's member data as Gson reads it: the members, the caller's own entry under
 * my_info, a rule text, a member count, and an icon with its description. Equality and hashing
 * cover all six fields, and members compares as a List, so the same profiles in a different order
 * make two instances unequal.
 */
package app.live.model4

import app.util3.unscramble
import com.google.gson.annotations.SerializedName

class RoomMemberList {
    /**
     * Starts as an empty ArrayList, so a response without a list key can still be iterated;
     * elements compare through UserProfile2's equals.
     */
    @SerializedName("list")
    val members: List<UserProfile2> = ArrayList()

    @SerializedName("my_info")
    val myInfo: UserProfile2? = null

    @SerializedName("rule")
    val rule: String? = "".unscramble()

    /**
     * Read from room_member_cnt rather than computed from members, so nothing keeps it equal to
     * members.size.
     */
    @SerializedName("room_member_cnt")
    val memberCount: Int = 0

    @SerializedName("icon")
    val icon: String? = "".unscramble()

    @SerializedName("icon_desc")
    val iconDesc: String? = "".unscramble()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RoomMemberList) return false

        if (members != other.members) return false
        if (myInfo != other.myInfo) return false
        if (rule != other.rule) return false
        if (memberCount != other.memberCount) return false
        if (icon != other.icon) return false
        if (iconDesc != other.iconDesc) return false

        return true
    }

    override fun hashCode(): Int {
        var result = members.hashCode()
        result = 31 * result + (myInfo?.hashCode() ?: 0)
        result = 31 * result + (rule?.hashCode() ?: 0)
        result = 31 * result + memberCount
        result = 31 * result + (icon?.hashCode() ?: 0)
        result = 31 * result + (iconDesc?.hashCode() ?: 0)

        return result
    }

    override fun toString(): String {
        return buildString {
            append("Ianobsia(rnRmicftkeyLnmtIm=e".unscramble())
            append(members)
            append(",nm=o Ify".unscramble())
            append(myInfo)
            append(",el=ru ".unscramble())
            append(rule)
            append(",me=MNorombmure ".unscramble())
            append(memberCount)
            append(",no=ic ".unscramble())
            append(icon)
            append(",n=Dics oec".unscramble())
            append(iconDesc)
            append(')')
        }
    }
}
