/*
 * Gson-mapped room profile with its daily task list and member count, both mutable after parsing.
 */
package app.live.model4

import com.google.gson.annotations.SerializedName

data class RoomTaskInfo (
    @SerializedName(value="profile") val profile : LiveRoomInfo2? = null,
    @SerializedName(value="task_list") var taskList : List<DailyTask2>? = null,
    @SerializedName(value="room_member_cnt") var roomMemberCnt: Int = 0
)
