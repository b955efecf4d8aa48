package com.normetra.app.live.lib_commons.model

import com.google.gson.annotations.SerializedName

/* 直播间限制 */
class LiveLimit(
    /* 聊天消息字符串长度 */
    @SerializedName("chat")
    val chat:Int = 0,
)
