/*
 * Holds a live room's details read from JSON under the Gson key names: ids, owner, source user,
 * currency amount, game and reward.
 */
package app.live.model4

import com.google.gson.annotations.SerializedName
import com.normetra.app.live.lib_commons.model.live.GameInfo

/**
 * Only enabled is mutable and lacks SerializedName, so Gson matches it by field name.
 */
data class LiveDetailInfo(
    @SerializedName("live_info") val liveInfo: LiveIdInfo? = null,
    @SerializedName("owner") val owner: UserBrief? = null,
    @SerializedName("source_user") val sourceUser: UserBrief? = null,
    @SerializedName("specie_info") val specieInfo: GiftCurrencyAmount? = null,
    @SerializedName("game_info") val gameInfo: GameInfo? = null,
    @SerializedName("reward_info") val rewardInfo: BetReward? = null,
    var enabled: Boolean = false,
)
