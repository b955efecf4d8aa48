/*
 * Gson-mapped user record whose snake_case JSON keys map onto camelCase properties; uid, nickname,
 * avatar, type and gender are var and may change after parsing.
 */
package com.normetra.app.live.lib_commons.model

import com.google.gson.annotations.SerializedName

data class CallUser(
    @SerializedName("uid") var uid: String?,
    @SerializedName("nickname") var nickname: String?,
    @SerializedName("avatar_url") var avatarUrl: String?,
    @SerializedName("user_type") var userType: Int,
    @SerializedName("user_gender") var userGender: String?,
    @SerializedName("age") val age: Int,
    @SerializedName("address") val address: String?,
)
