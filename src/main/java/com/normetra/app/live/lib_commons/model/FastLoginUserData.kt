/*
 * Carries the result of a fast login, which is the user profile, an access token, a new-user flag
 * and a gender-editing flag, all mapped from JSON keys.
 */
package com.normetra.app.live.lib_commons.model

import com.google.gson.annotations.SerializedName

data class FastLoginUserData(
    @SerializedName("is_new")
    val isNew: String?,
    @SerializedName("register_process_gender")
    var isNeedEditGender: Boolean = true,
    @SerializedName("user_info")
    val userInfo: UserInfo?,
    @SerializedName("access_token")
    val accessToken: String? = null
) {
    fun getIsNew(): Boolean {
        // Only the exact string "yes" counts as new, so null or any other value gives false.
        return isNew == "yes"
    }

    fun valid(): Boolean {
        // Both parts are required, and a null user or a null or empty token makes the data
        // invalid.
        return userInfo != null && !accessToken.isNullOrEmpty()
    }

}
