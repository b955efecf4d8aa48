/*
 * Gson-mapped round reward whose fields are all mutable and default to 0 or null when absent from
 * JSON.
 */
package app.live.model4

import com.google.gson.annotations.SerializedName
import com.normetra.app.live.lib_commons.model.live.GameInfo

/**
 * RoomRoundInfo reads targetDuration and acDuration to derive progress, and treats boxType 1 as
 * isBoxOne.
 */
data class RoundReward(
            @SerializedName(value="round_id") var roundId: Int = 0,
            @SerializedName(value="box_type")var boxType: Int = 0,
            @SerializedName(value="ac_duration")var acDuration: Int = 0,
            @SerializedName(value="target_duration")var targetDuration: Int = 0,
            @SerializedName(value="reward")var reward: Int = 0,
            @SerializedName(value="claim_text")var claimText: String? = null,
            @SerializedName(value="default_game_info")var defaultGameInfo: GameInfo? = null,
)
