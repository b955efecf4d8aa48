/*
 * Holds one user's presence and live-stream state, read by Gson through the SerializedName keys;
 * the playback URL and channel details are optional.
 */
package com.normetra.app.live.lib_commons.model

import com.google.gson.annotations.SerializedName
import com.normetra.app.live.lib_commons.model.live.LiveChannelInfo
import com.normetra.app.live.lib_commons.model.live.LivePlayUrlEntity

data class UserStatus(
    val uid: String,
    @SerializedName("is_online")
    val isOnline: String?,
    @SerializedName("is_busy")
    val isBusy: String?,
    @SerializedName("greeting_status")
    val greetingStatus: Int = 0,
    @SerializedName("user_status")
    val userStatus: Int = 0,
    @SerializedName("live_play_url")
    val livePlayUrl: LivePlayUrlEntity? = null,
    @SerializedName("live_channel_info")
    val liveChannelInfo: LiveChannelInfo? = null,
    @SerializedName("show_free_card_tag")
    val showFreeCard: Boolean = false
)
