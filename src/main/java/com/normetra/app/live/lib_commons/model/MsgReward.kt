/*
 * Holds the reward outcome of one message, parsed by Gson. Every property has a default, so an
 * empty instance can be built without arguments.
 */
package com.normetra.app.live.lib_commons.model

import com.google.gson.annotations.SerializedName

data class MsgReward(

    @SerializedName("ref_id")
    var refId: String = "",

    @SerializedName("reply_time")
    var replyTime: String = "",

    @SerializedName("reward")
    var reward: Int = 0,

    @SerializedName("status")
    var status: Int = 0,
) {

    /**
     * Folds all four properties with a multiplier of 31, so instances that are equal under equals
     * below always hash alike.
     */
    override fun hashCode(): Int {
        var result = refId.hashCode()
        result = 31 * result + replyTime.hashCode()
        result = 31 * result + reward
        result = 31 * result + status
        return result
    }

    /**
     * Equality needs all four fields to match, and none of them can be null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MsgReward) return false

        if (refId != other.refId) return false
        if (replyTime != other.replyTime) return false
        if (reward != other.reward) return false
        if (status != other.status) return false

        return true
    }
}
