/*
 * Gson model of a rank entry's extras: avatar, nickname and nested biz data.
 */
package com.normetra.app.live.lib_commons.model

import com.google.gson.annotations.SerializedName

data class RankExtendInfo(
    @SerializedName("avatar") val avatarUrl: String? = "",
    @SerializedName("nick") val nickName: String? = "",
    @SerializedName("biz") val biz: BizInfo? = null
){
}
