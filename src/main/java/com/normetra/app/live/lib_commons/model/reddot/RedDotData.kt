package com.normetra.app.live.lib_commons.model.reddot

import com.google.gson.annotations.SerializedName

/**
 * 小红点
 */
data class RedDotData(
    @SerializedName("uniq_id")
    val uniqId: String? = null,// 唯一id
    @SerializedName("type")
    val type: Int = 0,// 小红点类型
    @SerializedName("type_val")
    val typeVal:  String? = null,// 配置类型对应的具体值
    @SerializedName("style")
    val style: Int = 0,	// 样式
    @SerializedName("color")
    val color: String? = null,// 颜色
    @SerializedName("num")
    val num: Int = 0	// 显示的数字
)
