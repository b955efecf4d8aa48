/*
 * Flattens an optional round reward into display values, defaulting to 0 when no round is present.
 */
package app.live.model4

import com.google.gson.annotations.SerializedName

data class RoomRoundInfo (@SerializedName(value="has_round") val hasRound: Boolean = false, @SerializedName(value="round") val round: RoundReward? = null) {

    /**
     * 0 without a round, 2 once target equals accumulated duration (60−60), else 1 (60−45).
     */
    val progressState: Int
        get() = if (!hasRound) 0 else if ((round?.targetDuration?:0) - (round?.acDuration?:0) == 0) 2 else 1

    val targetDuration: Int
        get() = round?.targetDuration ?: 0

    val isBoxOne : Boolean
       get() = round?.boxType == 1

    val acDuration : Int
        get() = round?.acDuration ?: 0
}
