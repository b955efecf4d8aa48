package com.normetra.app.live.msg.nimsdk.customcmd

import com.google.gson.annotations.SerializedName

/**
 * 固定时长内排除谈单（系统主动排除）
 * */
data class FixedDurationCmd(
    @SerializedName("target_uid")
    val targetUid: String?,
    @SerializedName("agent_id")
    val agentId: String?,
    @SerializedName("duration_second")
    val duration: Int?,
    @SerializedName("channel_id")
    val channelId: String?,
) : NotificationCmd()
