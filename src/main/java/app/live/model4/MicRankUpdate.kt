package app.live.model4

import com.google.gson.annotations.SerializedName

/**
 * A room's mic income ranking update (the room mic event 86022): the room it is for, one
 * RankEntry a seat, and the income configuration that MelraRaRoomController copies onto each entry.
 * The JSON keys are the snake case of the field names; incomeConfig is only tested for null and
 * handed on.
 */
class MicRankUpdate(
    @SerializedName("room_name")
    val roomName: String? = null,
    @SerializedName("ranks")
    val ranks: List<RankEntry>? = null,
    @SerializedName("income_config")
    val incomeConfig: Any? = null
)
