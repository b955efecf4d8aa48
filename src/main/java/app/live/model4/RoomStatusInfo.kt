/*
 * Holds a room type and a string status from JSON; instances are compared, hashed and printed by
 * both fields.
 */
package app.live.model4

import app.util3.AppUtils
import com.google.gson.annotations.SerializedName

class RoomStatusInfo {
    @SerializedName("room_type")
    private val roomType: Int = 0

    /**
     * Kept as a String rather than a number, so isActive compares text.
     */
    @SerializedName("status")
    private val status: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RoomStatusInfo) return false

        val that = other
        if (roomType != that.roomType) return false
        if (status != that.status) return false

        return true
    }

    override fun hashCode(): Int {
        var result = 0
        result = 31 * result + roomType.hashCode()
        result = 31 * result + (status?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        val sb = StringBuilder()
        sb.append(AppUtils.unscramble("UinnoprofmsCoyvIefoeTgLeir=("))
        sb.append(roomType).append(",ts=s aut")
        sb.append(status)
        sb.append(')')
        return sb.toString()
    }

    /**
     * Active only for the exact string "1"; a null status, "01", " 1" or any other value returns
     * false, and roomType plays no part.
     */
    fun isActive(): Boolean {
        return status == "1"
    }
}
