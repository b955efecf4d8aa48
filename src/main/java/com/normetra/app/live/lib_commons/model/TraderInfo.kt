package com.normetra.app.live.lib_commons.model

import com.google.gson.annotations.SerializedName

/**
 * A coin trader as the trader list shows them: who they are, their online status and live room,
 * their trade figures, and how they can be reached (in-app chat, WhatsApp with a share message).
 */
data class TraderInfo(
    @SerializedName("uid") val uid: String = "",
    @SerializedName("nickname") val nickname: String? = null,
    @SerializedName("avatar_url") val avatarUrl: String? = null,
    @SerializedName("user_status") val userStatus: Int = 0,
    @SerializedName("live_id") val liveId: String? = null,
    @SerializedName("trade_coins") val tradeCoins: String? = null,
    @SerializedName("sales_coins") val salesCoins: String? = null,
    @SerializedName("show_im") val showIm: Boolean = false,
    @SerializedName("show_whatsapp") val showWhatsapp: Boolean = false,
    @SerializedName("whatsapp_number") val whatsappNumber: String? = null,
    @SerializedName("share_msg") val shareMsg: String? = null,
)
