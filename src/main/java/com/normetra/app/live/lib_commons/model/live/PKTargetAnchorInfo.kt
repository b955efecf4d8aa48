/*
 * Serializable, Gson-mapped record of a PK opponent anchor, with helpers that interpret its
 * numeric status and its gender code.
 */
package com.normetra.app.live.lib_commons.model.live

import app.config2.UserOnlineStatus
import com.google.gson.annotations.SerializedName
import com.normetra.app.live.lib_commons.model.UserInfo
import java.io.Serializable

/**
 * age, userStatus and canExperienceCall are var, so they can change after parsing; isBusyStatus
 * reads userStatus each time it is called.
 */
data class PKTargetAnchorInfo(
    @SerializedName("anchor_uid")
    val anchorUid: String? = "",

    @SerializedName("nickname")
    val nickname: String? = "",

    @SerializedName("avatar_url")
    val avatarUrl: String? = "",

    @SerializedName("country")
    val country: String? = "",

    @SerializedName("country_code")
    val countryCode: String? = "",

    @SerializedName("gender")
    val gender: String? = "",

    @SerializedName("age")
    var age: Int = 0,

    @SerializedName("show_free_card_tag")
    val showFreeCardTag: Boolean? = false,

    @SerializedName("anchor_level")
    val anchorLevel: Int = 0,

    @SerializedName("user_status")
    var userStatus: Int = 0,

    @SerializedName("can_experience_call")
    var canExperienceCall: Boolean = false,

    @SerializedName("token")
    val token: String? = "",

    @SerializedName("room_id")
    val roomId: String? = "",

    @SerializedName("live_id")
    val liveId: String? = ""
) : Serializable {
    /**
     * 是否忙状态
     * @return Boolean
     */
    fun isBusyStatus(): Boolean =
        UserInfo.getUserStatus(userStatus) == UserOnlineStatus.Busy

    /**
     * 是否女
     */
    fun isFemale(): Boolean {
        // The comparison is case-sensitive because ignoreCase is false, so "f" does not match; a
        // null gender gives false.
        return gender.equals("F", false)
    }

    /**
     * 是否男
     */
    fun isMale(): Boolean {
        // Only an exact "M" matches; lowercase "m" or a null gender returns false.
        return gender.equals("M", false)
    }
}
