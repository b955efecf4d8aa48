package app.live.model4

import com.google.gson.annotations.SerializedName

/**
 * A room's mic income ranking update (the room mic event 86022): the room it is for, one
 * RankEntry a seat, and the income configuration that MelraRaRoomController copies onto each entry.
 * Guessed: the JSON keys (snake case of the field names) and incomeConfig's type (the code only
 * tests it for null and hands it on).
 */
class MicRankUpdate(
    @SerializedName("room_name")
    val roomName: String? = null,
    @SerializedName("ranks")
    val ranks: List<RankEntry>? = null,
    @SerializedName("income_config")
    val incomeConfig: Any? = null
)
