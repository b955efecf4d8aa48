/*
 * Holds a uid, rebate minutes and expiry seconds under Gson names, and every field has a default.
 */
package com.normetra.app.live.msg.nimsdk.customcmd

import com.google.gson.annotations.SerializedName

data class CallOffRefreshCmd(
    @SerializedName("uid")
    val uid: String? = null,
    @SerializedName("rebate_minute")
    val rebateMinute: Int = 0,
    @SerializedName("expire_seconds")
    val expireSeconds: Int = 0
) : NotificationCmd()
