package com.normetra.app.live.lib_commons.model

import com.google.gson.annotations.SerializedName

/**
 * The accounts a user can switch to (UserApi2's switch account list; AccountListCoroutine shows
 * the list). The JSON key is the field name.
 */
data class SwitchAccountInfo(
    @SerializedName("list")
    val list: List<UserAccountInfo>? = null
)
