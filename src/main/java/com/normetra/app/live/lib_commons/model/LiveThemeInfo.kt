package com.normetra.app.live.lib_commons.model

import com.google.gson.annotations.SerializedName

/* 直播主题 */
data class LiveThemeInfo(
    /* 文本颜色, 如 "#ffff00" */
    @SerializedName("color")
    val color:String="#F4F869",
    /* 背景色, 如 "#ffff00" */
    @SerializedName("bg_color")
    val bgColor:String="#F4F869",
    /* 图标URL */
    @SerializedName("icon_url")
    val iconUrl:String="",
    /* 背景图URL */
    @SerializedName("background_url")
    val backgroundUrl:String="",
    /* 主题名称 */
    @SerializedName("name")
    val name:String="",
    /* 主题ID */
    @SerializedName("id")
    val id:String="",
)
