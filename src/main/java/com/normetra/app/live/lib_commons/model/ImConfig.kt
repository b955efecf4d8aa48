/*
 * IM settings read from JSON; when built without arguments, the numbers default to zero and the
 * switch to false.
 */
package com.normetra.app.live.lib_commons.model

import com.google.gson.annotations.SerializedName

data class ImConfig(
    @SerializedName("batch_info_page_size")
    val batchInfoPageSize: Int = 0,

    @SerializedName("user_reply_reward_amount")
    val userReplyReward: Int = 0,

    @SerializedName("im_reply_reward_switch")
    val replyRewardSwitch: Boolean = false
)
