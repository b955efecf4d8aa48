/*
 * Identifies a live room by user id, live id and room type as read by Gson, and supplies value
 * equality so it can be compared as a nested field of LiveUserCard.
 */
package app.live.model4

import app.util3.unscramble
import com.google.gson.annotations.SerializedName

class LiveRoomRef {
    @SerializedName("uid")
    val userId: String? = null

    @SerializedName("live_id")
    val liveId: String? = null

    /**
     * -1 is the value kept when the JSON has no room_type key.
     */
    @SerializedName("room_type")
    val roomType: Int = -1

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LiveRoomRef) return false

        if (userId != other.userId) return false
        if (liveId != other.liveId) return false
        if (roomType != other.roomType) return false

        return true
    }

    override fun hashCode(): Int {
        var result = userId?.hashCode() ?: 0
        result = 31 * result + (liveId?.hashCode() ?: 0)
        // roomType enters the hash unchanged; with both ids null and the default -1, the result is
        // 31 * 0 + -1 = -1.
        result = 31 * result + roomType

        return result
    }

    override fun toString(): String {
        return buildString {
            append("LUde(egiovan=eupfrdIvilLe".unscramble())
            append(userId)
            append(",el=d vIi".unscramble())
            append(liveId)
            append(",m=Trep oyo".unscramble())
            append(roomType)
            append(')')
        }
    }
}
