/*
 * Holds anchor profile data that Gson maps from JSON fields, and is Serializable so it can be
 * passed between screens. Computed getters turn the raw fields into ready-to-use values: a numeric
 * uid, type checks, gender checks, a call rate and live or busy status. The status getters read
 * the mutable userStatus on each access, so they follow updateUserStatus.
 */
package com.normetra.app.live.lib_commons.model.live

import com.google.gson.annotations.SerializedName
import com.normetra.app.live.lib_commons.model.UserInfo
import com.normetra.app.live.lib_commons.model.bag.BagResItem
import app.util3.AppUtils
import app.config2.UserOnlineStatus
import java.io.Serializable

/**
 * 主播信息类
 */
 data class AnchorInfo(

    /** 主播用户id */
    @SerializedName("anchor_uid")
    val anchorUid: String? = AppUtils.unscramble(""),

    /** 主播昵称 */
    @SerializedName("nickname")
    var nickname: String? = AppUtils.unscramble(""),

    /** 主播头像 */
    @SerializedName("avatar_url")
    var avatarUrl: String? = AppUtils.unscramble(""),

    /** 主播国家信息 */
    @SerializedName("country")
    val country: String? = AppUtils.unscramble(""),

    /** 主播国家编码 */
    @SerializedName("country_code")
    val countryCode: String? = AppUtils.unscramble(""),

    /** 主播性别 */
    @SerializedName("gender")
    val gender: String? = AppUtils.unscramble(""),

    /** 主播年龄 */
    @SerializedName("age")
    var age: Int = 0,

    /** 展示免费卡标签 */
    @SerializedName("show_free_card_tag")
    val showFreeCardTag: Boolean? = false,

    /** 等级 */
    @SerializedName("anchor_level")
    val anchorLevel: Int = 0,

    /** 主播用户状态 */
    @SerializedName("user_status")
    var userStatus: Int = 1,

    /** 可体验通话 */
    @SerializedName("can_experience_call")
    var canExperienceCall: Boolean = false,

    /** 头像框 */
    @SerializedName("avatar_frame")
    var avatarFrame: BagResItem? = null,

    /** 主播类型（exotic_anchor、live_show_anchor、party_anchor） */
    @SerializedName("anchor_type")
    var anchorType: String? = null,

    /** 主播标签图标 */
    @SerializedName("anchor_label_icon")
    var anchorLabelIcon: String? = null,

    /** 通话返利分钟数 */
    @SerializedName("call_rebate_minute")
    var callRebateMinute: Int = 0,

    /** 展示的视频通话价格 */
    @SerializedName("display_video_call_price")
    var displayVideoCallPrice: String? = null,

    /** 异国通话时长（分钟） */
    @SerializedName("exotic_minute")
    var exoticTime: Int? = 0

) : Serializable {

    /**
     * Parses anchorUid into an Int on each access. Null, empty, non-numeric or out-of-range text
     * gives 0, so "12345" gives 12345 and "abc" gives 0.
     */
    val anchorUidInt: Int
        get() {
            return try {
                // The empty check runs first, so an empty string returns 0 without throwing.
                if (anchorUid.isNullOrEmpty()) 0 else anchorUid?.toInt() ?: 0
            } catch (e: Exception) {
                // toInt throws NumberFormatException on bad text, which is caught here and turned
                // into the fallback.
                0
            }
        }


    /**
     * Uses an exact, case-sensitive match, and a null anchorType gives false. All three type
     * checks compare the same field, so at most one of them is true.
     */
    fun isExoticAnchor(): Boolean {
        return anchorType == "exotic_anchor"
    }

    /**
     * Only a null exoticTime falls back to 3, while an explicit 0 stays 0.
     */
    val exoticMinute: Int
        get() = exoticTime ?: 3

    fun isLiveShowAnchor(): Boolean {
        return anchorType == "live_show_anchor"
    }

    fun isPartyAnchor(): Boolean {
        return anchorType == "party_anchor"
    }

    /**
     * 是否为男主播
     */
    val isMale: Boolean
        get() = gender.equals(AppUtils.unscramble("M"), false)


    /**
     * 是否为女生主播
     */
    val isFemale: Boolean
        get() = gender.equals(AppUtils.unscramble("F"), false)

    /**
     * 获取有效的视频通话报价，默认通话报价为 30
     */
    fun getValidRate(): Int = displayVideoCallPrice?.let { it.toIntOrNull() } ?: 30

    /**
     * The status getters below map userStatus through UserInfo.getUserStatus on each read, so they
     * show this change at once.
     */
    fun updateUserStatus(userStatus: Int) {
        this.userStatus = userStatus
    }

    /**
     * 是否正在直播
     */
    val isLivingStatus: Boolean
        get() = UserOnlineStatus.Live == UserInfo.getUserStatus(userStatus)

    /**
     * 是否忙碌
     */
    val isBusyStatus: Boolean
        get() = UserOnlineStatus.Busy == UserInfo.getUserStatus(userStatus)
}
