/*
 * Describes a user card parsed by Gson, pairing the user's id, nickname, cash level and display
 * type with an optional LiveRoomRef for the room they are in. equals and hashCode cover all five
 * fields, and the nested room is compared through LiveRoomRef's own equals and hashCode, so two
 * cards holding separately parsed but identical room refs are still equal.
 */
package app.live.model4

import app.util3.unscramble
import com.google.gson.annotations.SerializedName

class LiveUserCard {
    @SerializedName("uid")
    val userId: String? = "".unscramble()

    @SerializedName("nickname")
    val nickname: String? = "".unscramble()

    @SerializedName("cash_level")
    val cashLevel: Int = 0

    @SerializedName("display_type")
    val displayType: Int = 0

    @SerializedName("live_info")
    val liveInfo: LiveRoomRef? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LiveUserCard) return false

        if (userId != other.userId) return false
        if (nickname != other.nickname) return false
        if (cashLevel != other.cashLevel) return false
        if (displayType != other.displayType) return false
        if (liveInfo != other.liveInfo) return false

        return true
    }

    override fun hashCode(): Int {
        var result = userId?.hashCode() ?: 0
        result = 31 * result + (nickname?.hashCode() ?: 0)
        result = 31 * result + cashLevel
        result = 31 * result + displayType
        // A null liveInfo adds 0, so a card with no room hashes as 31 times the combined hash of
        // its first four fields.
        result = 31 * result + (liveInfo?.hashCode() ?: 0)

        return result
    }

    override fun toString(): String {
        return buildString {
            append("LUdo=pIilneadeeu(vrfg".unscramble())
            append(userId)
            append(",k=Nnem cai".unscramble())
            append(nickname)
            append(",hls=eacLe v".unscramble())
            append(cashLevel)
            append(",pydy Ts=eiapl".unscramble())
            append(displayType)
            append(",e=Ilof vni".unscramble())
            append(liveInfo)
            append(')')
        }
    }
}
