package com.normetra.app.live.lib_commons.model

import com.google.gson.annotations.SerializedName

/**
 * 私聊配置
 */
data class PrivateRoomConfig(
    @SerializedName("default_turn_on_camera")
    val turnOnCamera: Boolean,          // 进入私聊是否自动开启摄像头
)
