package com.normetra.app.live.lib_commons.model

import com.google.gson.annotations.SerializedName

/**
 * 惩罚实体数据
 */
data class PunishData(
    @SerializedName("bad_attitude") val badAttitude: Int,
    @SerializedName("change_host") val changeHost: Int,
    @SerializedName("share_number") val shareNumber: Int
)
