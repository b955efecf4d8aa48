/*
 * Pairs a GameInfo and a LiveGameConfig read from the "game_info" and "game_config" JSON keys, and
 * compares and hashes the pair by value.
 */
package app.live.model4

import app.util3.AppUtils
import com.google.gson.annotations.SerializedName
import com.normetra.app.live.lib_commons.model.live.GameInfo
import com.normetra.app.live.lib_commons.model.live.LiveGameConfig

class AvatarState {
    /**
     * Both properties are var and start null, so they can be replaced after parsing, and a section
     * missing from the JSON stays null.
     */
    @SerializedName("game_info")
    var gameInfo: GameInfo? = null

    @SerializedName("game_config")
    var gameConfig: LiveGameConfig? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is AvatarState) {
            return false
        }
        if (gameInfo != other.gameInfo) {
            return false
        }
        if (gameConfig != other.gameConfig) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // A null property adds 0 to the hash, so an instance with both properties null hashes to
        // 0*31+0 = 0.
        var result = gameInfo.hashCode()
        result = (result * 31) + gameConfig.hashCode()
        return result
    }

    override fun toString(): String {
        return AppUtils.unscramble("GaafegotIDn(maae=m") + gameInfo + AppUtils.unscramble(",fc=g nio") + gameConfig + ")"
    }
}
