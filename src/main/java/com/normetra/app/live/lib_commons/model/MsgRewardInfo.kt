/*
 * Holds the reward state of one received message for Gson mapping, keeping the state as an Int. As
 * a plain class, its equality is reference identity.
 */
package com.normetra.app.live.lib_commons.model

import com.google.gson.annotations.SerializedName

class MsgRewardInfo(
    @SerializedName("msg_id") var msgId: String = "",
    @SerializedName("uid") var uid: String = "",
    @SerializedName("received_time") var receivedTime: Long = 0,
    @SerializedName("msg_reward_state") var msgRewardState: Int = MsgRewardState.NORMAL.state,
    @SerializedName("specie") var specie: Int = 0,
    @SerializedName("ref_id") var refId: String = ""
)
