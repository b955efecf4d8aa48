/*
 * Holds one party commission record from JSON: bean and commission totals as Long, valid days and
 * party time as Int, plus a rate and a week label kept as strings. Getters return the raw values,
 * except getPartyTimeText, which formats party time as hours and minutes. equals, hashCode and
 * toString all cover the same six fields.
 */
package app.live.model4

import app.util3.StringDecoder2
import com.google.gson.annotations.SerializedName

class PartyCommission {
    @SerializedName("party_beans")
    private val partyBeans: Long = 0
    @SerializedName("my_commission")
    private val myCommission: Long = 0
    @SerializedName("valid_days")
    private val validDays: Int = 0
    @SerializedName("party_time")
    private val partyTime: Int = 0
    @SerializedName("weekly_commission_rate")
    private val weeklyCommissionRate: String? = null
    @SerializedName("week_date")
    private val weekDate: String? = null

    fun getValidDays1(): Int {
        return validDays
    }

    fun getPartyBeans1(): Long {
        return partyBeans
    }

    fun getMyCommission1(): Long {
        return myCommission
    }

    /**
     * Reads partyTime as minutes: 45 gives "45m", 120 gives "2h" and 125 gives "2h5m". Any value
     * below 60, negatives included, takes the first branch, so -5 gives "-5m".
     */
    fun getPartyTimeText(): String {
        return if (partyTime < 60) {
            "${partyTime}m"
        } else {
            val h = partyTime / 60
            val m = partyTime % 60
            // Whole hours drop the minute part rather than printing "0m".
            if (m == 0) {
                "${h}h"
            } else {
                "${h}h${m}m"
            }
        }
    }

    fun getWeekDate1(): String? {
        return weekDate
    }


    fun getWeeklyCommissionRate1(): String? {
        return weeklyCommissionRate
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PartyCommission) return false
        if (partyBeans != other.partyBeans) return false
        if (myCommission != other.myCommission) return false
        if (validDays != other.validDays) return false
        if (partyTime != other.partyTime) return false
        if (weeklyCommissionRate != other.weeklyCommissionRate) return false
        if (weekDate != other.weekDate) return false
        return true
    }

    override fun hashCode(): Int {
        // Long.hashCode folds the high and low 32 bits together, so large bean totals still affect
        // the hash.
        var result = partyBeans.hashCode()
        result = 31 * result + myCommission.hashCode()
        result = 31 * result + validDays
        result = 31 * result + partyTime
        result = 31 * result + (weeklyCommissionRate?.hashCode() ?: 0)
        result = 31 * result + (weekDate?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return buildString {
            append(StringDecoder2.unscramble("Armoaennepahe(nIrBcrctoypRt=os"))
            append(partyBeans)
            append(StringDecoder2.unscramble(",os mnm=sCyiomi"))
            append(myCommission)
            append(StringDecoder2.unscramble(",isl=Davdy a"))
            append(validDays)
            append(StringDecoder2.unscramble(",ter=Tapym i"))
            append(partyTime)
            append(StringDecoder2.unscramble(",kmiteoo=ys maCesleiRwn"))
            append(weeklyCommissionRate)
            append(StringDecoder2.unscramble(",k=Dwet eae"))
            append(weekDate)
            append(')')
        }
    }

}
