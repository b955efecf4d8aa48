package com.normetra.app.live.lib_commons.model

import com.google.gson.annotations.SerializedName

/* 直播主资料信息 */
data class LiveWallProfileInfo(
    /* 直播间标题 */
    @SerializedName("title")
    val title:String?="",
    /* 直播封面 */
    @SerializedName("cover")
    val cover:String?="",
    /* 房间公告 */
    @SerializedName("announcement")
    val announcement:String="",
)
