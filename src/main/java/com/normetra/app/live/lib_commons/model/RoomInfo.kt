/*
 * Gson model carrying a nullable channel ID read from channel_id.
 */
package com.normetra.app.live.lib_commons.model

import com.google.gson.annotations.SerializedName

data class RoomInfo(
        @SerializedName("channel_id")
        var channelId: String?
)
