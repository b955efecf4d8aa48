/*
 * Models a user's basic profile as read by Gson, with getters that turn the raw fields into
 * display values. The utype string decides which role checks pass, and getLevel relies on isUser
 * to choose between the two level strings. Avatar choice, deletion and online state each read
 * their own fields. The companion builds this type from a UserInfo, copying a subset of its fields
 * and leaving the rest at their defaults.
 */
package com.normetra.app.live.lib_commons.model.user

import com.google.gson.annotations.SerializedName
import com.normetra.app.live.lib_commons.model.UserInfo
import com.normetra.app.live.lib_commons.model.bag.PersonalDecorationsData
import app.config2.RemoteConfig
import app.config2.UserOnlineStatus
import marker.PropertyMarker
import app.util3.AppUtils

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor that Gson can use,
 * letting keys missing from the JSON keep these defaults.
 */
data class UserBasicInfo(
    @SerializedName("uid")
    val uid: String = AppUtils.unscramble(""),

    @SerializedName("nickname")
    val nickname: String? = null,

    // 用于显示用户头像
    @SerializedName("avatar_url")
    val avatarUrl: String? = null,

    @SerializedName("cash_level")
    val cashLevel: String? = null,

    @SerializedName("specie_level")
    val specieLevel: String? = null,

    @SerializedName("user_status")
    val userStatus: Int = 0,

    // 用戶類型
    @SerializedName("utype")
    val utype: String? = null,

    // 是否關注管理員和經紀人
    @SerializedName("spec_follow_status")
    val specFollowStatus: String? = null,

    @SerializedName("is_trader")
    val isTrader: Boolean = false,

    @SerializedName("status")
    val status: String? = null,

    // 訊息推送群
    @SerializedName("msg_group")
    val msgGroup: String? = AppUtils.unscramble("2"),

    // 亲密关系
    @SerializedName("intimacy_relation_info")
    val intimacyRelationInfo: IntimacyRelationInfo? = null,

    // IM消息获取亲密度cd
    @SerializedName("intimacy_im_reward_cd")
    val intimacyImRewardCd: Long? = null,

    //招呼状态
    @SerializedName("greeting_status")
    val greetingStatus: Int = -1,

    // 主播高价值 这个字段客户端用来判断App展示用户是否标记了高价值
    @property:PropertyMarker
    @SerializedName("style_protrude")
    val highWorth: Boolean = false,

    // 是否客服
    @SerializedName("is_feedback_user")
    val isFeedBackUser: Boolean = false,

    /**
     * 认证文字标签
     */
    @SerializedName("named_status")
    val namedStatus: Int = 0,

    @SerializedName("premium_style_protrude")
    val premiumStyleProtrude: Boolean = false,

    @SerializedName("package_item")
    var personalDecorations: PersonalDecorationsData? = null,
    /** When the current connection with this user started (ChatViewModel keeps it in UserInfoCache); local only. */
    val connectionStart: Long = 0L
) {

    private val isOfficialUser: Boolean
        get() = uid == "99999999"

    // When uid equals the literal checked by isOfficialUser, the avatar comes from RemoteConfig
    // whatever avatarUrl holds; otherwise a null avatarUrl falls back to the unscrambled default.
    fun getDisplayAvatarUrl(): String {
        if (isOfficialUser) {
            return RemoteConfig.configLazy.value
        }
        return avatarUrl ?: AppUtils.unscramble("")
    }

    // Users passing isUser read cashLevel and all others read specieLevel; a null or non-numeric
    // string yields -1, so "12" gives 12 while "abc" or null gives -1.
    fun getLevel(): Int {
        return if (isUser()) {
            cashLevel?.toIntOrNull() ?: -1
        } else {
            specieLevel?.toIntOrNull() ?: -1
        }
    }

    /**
     * 获取用户主播在线状态
     */
    fun getUserOnlineState(): UserOnlineStatus {
        return UserInfo.getUserStatus(this.userStatus)
    }

    // Compares utype case-sensitively against three unscrambled values and passes if any one of
    // them matches.
    fun isAnchor(): Boolean {
        return utype.equals(
            AppUtils.unscramble("thnacr_o"),
            ignoreCase = false
        ) || utype.equals(
            AppUtils.unscramble("chnacr_o"),
            ignoreCase = false
        ) || utype.equals(
            AppUtils.unscramble("lhnacr_o"),
            ignoreCase = false
        )
    }

    // A null status, or any status other than these two, counts as not deleted.
    fun isDeleted(): Boolean {
        return status == "deleted" || status == "temp_delete"
    }

    // Uses the same case-sensitive comparison as isAnchor, over two values; getLevel branches on
    // its result.
    fun isUser(): Boolean {
        return utype.equals(
            AppUtils.unscramble("user"),
            ignoreCase = false
        ) || utype.equals(AppUtils.unscramble("ursb_roteo"), ignoreCase = false)
    }

    companion object {
        /**
         * uid is force-unwrapped, so a UserInfo with a null uid throws NullPointerException;
         * highWorth, namedStatus, personalDecorations and connectionStart are not copied and keep
         * their defaults.
         */
        fun fromEntry(info: UserInfo): UserBasicInfo {
            return UserBasicInfo(
                uid = info.uid!!,
                nickname = info.nickName,
                avatarUrl = info.avatarUrl,
                cashLevel = info.cashLevel,
                utype = info.utype,
                specieLevel = info.specieLevel,
                isTrader = info.isTrader,
                status = info.status,
                msgGroup = info.msgGroup,
                specFollowStatus = info.specFollowStatus,
                userStatus = info.userStatus,
                intimacyRelationInfo = info.intimacyRelationInfo,
                intimacyImRewardCd = null,
                greetingStatus = info.greetingStatus,
            )
        }
    }
}
