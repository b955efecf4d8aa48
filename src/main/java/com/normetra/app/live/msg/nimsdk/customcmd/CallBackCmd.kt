/*
 * Maps the JSON fields of a notification onto properties through Gson names, as a NotificationCmd
 * that is also Serializable. toUserInfo builds a new UserInfo from the profile fields only, so
 * title, message, coins and scene are not copied.
 */
package com.normetra.app.live.msg.nimsdk.customcmd

import com.google.gson.annotations.SerializedName
import com.normetra.app.live.lib_commons.model.UserInfo

import java.io.Serializable

data class CallBackCmd(
    @SerializedName("target_uid")
    val targetUid: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("message")
    val message: String,
    @SerializedName("coins")
    val coins: Int,
    @SerializedName("avatar_url")
    val avatarUrl: String,
    @SerializedName("nick_name")
    val nickName: String,
    @SerializedName("scene")
    val scene: String,
    @SerializedName("utype")
    val uType: String,
    @SerializedName("gender")
    val gender: String,
    @SerializedName("age")
    val age: String = "0",
    @SerializedName("country")
    val country: String,
    @SerializedName("state")
    val state: String,
    @SerializedName("city")
    val city: String,
    @SerializedName("rate")
    val rate: String
) : NotificationCmd(), Serializable {

    fun toUserInfo() = UserInfo().apply {
        uid = targetUid
        nickName = this@CallBackCmd.nickName
        avatarUrl = this@CallBackCmd.avatarUrl
        utype = uType
        gender = this@CallBackCmd.gender
        // age is a String, so toInt throws NumberFormatException when it is not a plain integer,
        // such as an empty string or "25.5".
        age = this@CallBackCmd.age.toInt()
        country = this@CallBackCmd.country
        state = this@CallBackCmd.state
        city = this@CallBackCmd.city
        rate = this@CallBackCmd.rate
    }
}
