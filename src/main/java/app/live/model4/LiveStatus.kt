/*
 * Pairs a live session's id with an integer status, filled by Gson from live_id and status. With
 * defaults on both, missing keys leave null and 0.
 */
package app.live.model4

import com.google.gson.annotations.SerializedName
import util.StringDecoder2

/**
 * 直播状态模型
 */
data class LiveStatus(
        @SerializedName("live_id")
        val liveId: String? = null,
        @SerializedName("status")
        val status: Int = 0) {

    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(StringDecoder2.decode("SWugldrnaeed(uoiinplR=InivS"))
        builder.append(liveId).append(StringDecoder2.decode(",ts=s aut"))
        builder.append(status).append(')')
        return builder.toString()
    }
}
