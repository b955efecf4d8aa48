/*
 * Carries daily and weekly string lists plus two coin counts under the "daily", "weekly",
 * "daily_coins" and "display_daily_coins" keys, with value equality and hashing over all four.
 */
package app.live.model4

import app.util3.AppUtils
import com.google.gson.annotations.SerializedName

class DailyCoinReward(i: Int = 0) {
    /**
     * Both lists start as fresh empty ArrayLists, but they are nullable vars, so a null can still
     * arrive from parsing or later assignment.
     */
    @SerializedName("daily")
    var daily: List<String>? = ArrayList()

    @SerializedName("weekly")
    var weekly: List<String>? = ArrayList()

    @SerializedName("daily_coins")
    val dailyCoins: Int = 0

    @SerializedName("display_daily_coins")
    val displayDailyCoins: Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is DailyCoinReward) {
            return false
        }
        // List equality compares size and then elements in order, so the same strings in a
        // different order make two rewards unequal. A null list never equals an empty one.
        if (daily != other.daily) {
            return false
        }
        if (weekly != other.weekly) {
            return false
        }
        if (dailyCoins != other.dailyCoins) {
            return false
        }
        if (displayDailyCoins != other.displayDailyCoins) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        var result = daily.hashCode()
        result = (result * 31) + weekly.hashCode()
        result = (result * 31) + dailyCoins.hashCode()
        result = (result * 31) + displayDailyCoins.hashCode()
        return result
    }

    override fun toString(): String {
        return StringBuilder().append(AppUtils.unscramble("Fap(yRIanoinosdTa=kfln"))
        .append(daily)
        .append(AppUtils.unscramble(",kw=y ele"))
        .append(weekly)
        .append(AppUtils.unscramble(",lnaii=oCsdy "))
        .append(dailyCoins)
        .append(AppUtils.unscramble(",pao ay=yisClsliniDd"))
        .append(displayDailyCoins)
        .append(')')
        .toString()
    }
}
