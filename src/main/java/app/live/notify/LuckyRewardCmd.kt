/*
 * Models a lucky-reward notification command with a reward amount, a winner count and a live id,
 * each filled from its named JSON key. Equality and hashing cover exactly these three fields.
 */
package app.live.notify

import app.util3.AppUtils
import com.google.gson.annotations.SerializedName
import com.normetra.app.live.msg.nimsdk.customcmd.NotificationCmd

class LuckyRewardCmd : NotificationCmd() {
    @SerializedName("reward")
    var reward = 0
        /**
         * The setter is private, so no code outside the class can change these values after
         * creation.
         */
        private set

    @SerializedName("winner_cnt")
    var winnerCnt: Int = 0
        private set

    @SerializedName("live_id")
    var liveId: String? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LuckyRewardCmd) return false

        if (liveId != other.liveId) return false
        if (reward != other.reward) return false
        return winnerCnt == other.winnerCnt
    }

    override fun hashCode(): Int {
        // Example: liveId null, reward 5 and winnerCnt 2 give 0, then 31*0+5 = 5, then 31*5+2 =
        // 157. An Int's hashCode is the Int itself, so adding reward directly gives the same
        // result as calling hashCode on it.
        var result = liveId.hashCode()
        result = 31 * result + reward
        result = 31 * result + winnerCnt.hashCode()
        return result
    }

    override fun toString(): String {
        return buildString {
            append(AppUtils.decode("SWnCi=ii(dngermunInevlpidW"))
            append(liveId).append(AppUtils.decode(",ar=d wre"))
            append(reward).append(AppUtils.decode(",nuwC on=tirne"))
            append(winnerCnt).append(')')
        }
    }
}
