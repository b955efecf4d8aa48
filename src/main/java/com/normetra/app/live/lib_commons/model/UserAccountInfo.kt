package com.normetra.app.live.lib_commons.model

import com.google.gson.annotations.SerializedName

/** One of the accounts this device has signed in with, as the account switch list shows it. */
data class UserAccountInfo(
    @SerializedName("uid") val uid: String? = null,
    @SerializedName("nick_name") val nickName: String? = null,
    @SerializedName("avatar_url") val avatarUrl: String? = null,
    @SerializedName("login_method") val loginMethod: String? = null,
    @SerializedName("gmail") val gmail: String? = null,
    @SerializedName("phone") val phone: String? = null,
    @SerializedName("facebook_name") val facebookName: String? = null,
    // The keys below are the snake case of the field names (UserAccountAdapter reads them).
    @SerializedName("coins") val coins: Long = 0,
    @SerializedName("level") val level: Int = 0,
    @SerializedName("is_anchor") val isAnchor: Boolean = false,
)
