/*
 * Groups an IntimacyLevel, a LiveRoomInfo2 profile, a room member count and a list of TaskInfo3
 * entries, taken from the "level_info", "profile", "room_member_cnt" and "task_list" keys, and
 * compares them by value.
 */
package app.live.model4

import app.util3.AppUtils
import com.google.gson.annotations.SerializedName

class UserRoomInfo {
    @SerializedName("level_info")
    val levelInfo: IntimacyLevel? = null

    @SerializedName("profile")
    val profile: LiveRoomInfo2? = null

    /**
     * The count stays 0 when "room_member_cnt" is absent, so a real count of 0 cannot be told
     * apart from a missing one.
     */
    @SerializedName("room_member_cnt")
    val roomMemberCount: Int = 0

    @SerializedName("task_list")
    val taskList: List<TaskInfo3>? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is UserRoomInfo) {
            return false
        }
        // Nested objects are compared through their own equals, so this check reaches only as deep
        // as IntimacyLevel, LiveRoomInfo2 and TaskInfo3 define equality.
        if (levelInfo != other.levelInfo) {
            return false
        }
        if (profile != other.profile) {
            return false
        }
        if (roomMemberCount != other.roomMemberCount) {
            return false
        }
        if (taskList != other.taskList) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        var result = levelInfo.hashCode()
        result = (result * 31) + profile.hashCode()
        result = (result * 31) + roomMemberCount.hashCode()
        result = (result * 31) + taskList.hashCode()
        return result
    }

    override fun toString(): String {
        return StringBuilder().append(AppUtils.unscramble("Flek(l=uTfeaUIvnrloaIbesfonnCss"))
        .append(levelInfo)
        .append(AppUtils.unscramble(",f lori=pe"))
        .append(profile)
        .append(AppUtils.unscramble(",me=MCorotbmnre "))
        .append(roomMemberCount)
        .append(AppUtils.unscramble(",k=Ltts sia"))
        .append(taskList)
        .append(')')
        .toString()
    }
}
