/*
 * Holds an audience summary from JSON: avatar strings, a count and per-audience detail entries,
 * each read separately.
 */
package com.normetra.app.live.lib_commons.model

import com.google.gson.annotations.SerializedName

data class AudienceInfo(
    @SerializedName("avatars")
    var avatars: List<String>? = null,

    @SerializedName("cnt")
    var count: Int = 0,

    @SerializedName("list")
    var avatarList: List<AudienceDetailInfo>? = mutableListOf(),
)
