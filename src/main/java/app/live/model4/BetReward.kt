/*
 * Holds a bet amount, a reward amount and an optional currency icon read from JSON through the
 * Gson @SerializedName keys, with equals and hashCode computed from the values of all three fields
 * and a toString that assembles them through field-printing helpers.
 */
package app.live.model4

import app.imageload.FieldPrinter
import app.util3.AppUtils
import com.google.gson.annotations.SerializedName
import app.util3.HashHelper

// BetReward class with bet and reward amounts
class BetReward {
    @SerializedName("reward_amount")
    val rewardAmount: Int = 0
    
    @SerializedName("bet_amount")
    val betAmount: Int = 0
    
    /**
     * This is the only nullable field, so equals compares it with null-aware != and hashCode maps
     * null to 0.
     */
    @SerializedName("currency_icon")
    private val currencyIcon: String? = AppUtils.decode("")
    
    // equals method - compares all fields
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BetReward) {
            return false
        }
        if (rewardAmount != other.rewardAmount) {
            return false
        }
        if (betAmount != other.betAmount) {
            return false
        }
        if (currencyIcon != other.currencyIcon) {
            return false
        }
        return true
    }

    // hashCode method - composite hash of all fields
    override fun hashCode(): Int {
        // Example: reward 2, bet 3 and a null icon give 2, then 31*2+3=65, then 31*65+0=2015;
        // large values wrap silently on Int overflow.
        var result = rewardAmount.hashCode()
        result = 31 * result + betAmount.hashCode()
        result = 31 * result + (currencyIcon?.hashCode() ?: 0)
        return result
    }

    // toString method - lists all fields
    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(AppUtils.decode("Rd(ruwfanreoIdewamroA=nt"))
        FieldPrinter.appendInt(builder, rewardAmount, ",Att=oebmn u")
        FieldPrinter.appendInt(builder, betAmount, ",rI nne=yrucocc")
        return HashHelper.appendAndClose(builder, currencyIcon, ')')
    }
}
