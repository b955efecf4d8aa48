/*
 * One task entry with a type code, name, links, count and description, whose type defaults to the
 * NONE code.
 */
package app.room.model

import app.live.proto2.NewUserPartyRoomTaskCode
import app.util3.AppUtils

data class TaskItem(
    val type: NewUserPartyRoomTaskCode = NewUserPartyRoomTaskCode.NEW_USER_PARTY_ROOM_TASK_CODE_NONE,
    val name: String = AppUtils.unscramble(""),
    val url: String = AppUtils.unscramble(""),
    val iconUrl: String = AppUtils.unscramble(""),
    val count: Int = 0,
    val startTime: String = AppUtils.unscramble(""),
    val endTime: String = AppUtils.unscramble(""),
    val description: String = AppUtils.unscramble(""),
)
