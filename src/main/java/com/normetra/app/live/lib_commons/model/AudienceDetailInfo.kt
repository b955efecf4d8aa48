package com.normetra.app.live.lib_commons.model

import codec.StringCodec
import com.google.gson.annotations.SerializedName
import kotlin.text.startsWith

data class AudienceDetailInfo(
    @SerializedName("avatar")
    val audienceAvatar: String? = "",

    @SerializedName("display_level")
    val displayLevel: Int = 0,

    @SerializedName("utype")
    val uType: String? = "",
    ) {
    /**
     * Returns true when uType matches any of three StringCodec-decoded prefixes through
     * startsWith. The strings are decoded on every call.
     */
    fun isAnchor(): Boolean {
        return uType.orEmpty().startsWith(StringCodec.decode("thnacr_o"), false)
                || uType.orEmpty().startsWith(StringCodec.decode("chnacr_o"), false)
                || uType.orEmpty().startsWith(StringCodec.decode("lhnacr_o"), false)
    }
}
