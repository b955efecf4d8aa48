/*
 * Carries a chat participant's identity, levels, gender and optional fan, decoration and intimacy
 * data, with Gson field names. Three fromUserInfo overloads each build a fresh instance from a
 * different user model. getLevel, isAnchor, isUser and isFemale derive rank and role from utype,
 * the level strings and gender. These helpers are left out of fastjson serialization.
 */
package com.normetra.app.live.lib_commons.model

import app.util3.AppUtils
import com.google.gson.annotations.SerializedName
import com.normetra.app.live.lib_commons.model.bag.PersonalDecorationsData
import com.normetra.app.live.lib_commons.model.bag.toPersonalDecorationsData
import com.normetra.app.live.lib_commons.model.user.IntimacyRelationInfo
import com.alibaba.fastjson.annotation.JSONField
import app.model.UserPackage

data class NimChatUserInfo @JvmOverloads constructor(
    @SerializedName("uid")
    var uid: String = AppUtils.unscramble(""),

    @SerializedName("nickname")
    var nickName: String? = null,

    @SerializedName("utype")
    var utype: String? = null,

    @SerializedName("specie_level")
    var specieLevel: String? = null,

    @SerializedName("cash_level")
    var cashLevel: String? = null,

    @SerializedName("member_info")
    var memberInfo: FansInfo? = null,

    @SerializedName("package_items")
    var personalDecorations: PersonalDecorationsData? = null,

    @SerializedName("intimacy_relation_info")
    var intimacyRelationInfo: IntimacyRelationInfo? = null,

    @SerializedName("gender")
    var gender: String? = null,

    @SerializedName("is_new_game_user")
    var isNewGameUser: Boolean = false,
) {
    /**
     * Ignores this instance's fields and returns a new one, in which non-null explicit memberInfo,
     * personalDecorations and intimacyRelationInfo override those carried by userInfo.
     */
    fun fromUserInfo(
        userInfo: UserInfo,
        memberInfo: FansInfo? = null,
        personalDecorations: PersonalDecorationsData? = null,
        intimacyRelationInfo: IntimacyRelationInfo? = null,
        isNewGameUser: Boolean
    ): NimChatUserInfo {
        // For example, passing memberInfo = null keeps userInfo.memberInfo, while a null uid falls
        // back to the AppUtils.unscramble result.
        return NimChatUserInfo(
            uid = userInfo.uid ?: AppUtils.unscramble(""),
            nickName = userInfo.nickName,
            utype = userInfo.utype,
            specieLevel = userInfo.specieLevel,
            cashLevel = userInfo.cashLevel,
            memberInfo = memberInfo ?: userInfo.memberInfo,
            personalDecorations = personalDecorations ?: userInfo.personalDecorations,
            intimacyRelationInfo = intimacyRelationInfo ?: userInfo.intimacyRelationInfo,
            gender = userInfo.gender,
            isNewGameUser = isNewGameUser
        )
    }

    fun fromUserInfo(userInfo: UserPackage): NimChatUserInfo? {
        val user = userInfo.user
        // Every field reads through a nullable user, so with user null, uid, specieLevel and
        // cashLevel become the text "null" via Any?.toString() and getLevel later yields -1.
        return NimChatUserInfo(
            uid = user?.uid.toString(),
            nickName = user?.nickname,
            utype = user?.uType,
            specieLevel = user?.specieLevel.toString(),
            cashLevel = user?.wealthLevel.toString(),
            memberInfo = null,
            personalDecorations = userInfo.packageItem?.let {
                // Decorations are converted only when packageItem is present; member and intimacy
                // data are never filled by this overload.
                it.toPersonalDecorationsData()
            },
            intimacyRelationInfo = null,
            gender = user?.genderString,
            isNewGameUser = false
        )
    }

    /**
     * Takes the data-layer UserInfo, not the same-package one used above; its wealthLevel feeds
     * cashLevel, which getLevel uses for users.
     */
    fun fromUserInfo(
        userInfo: com.normetra.app.live.data.model.user.UserInfo?,
        memberInfo: FansInfo? = null
    ): NimChatUserInfo? {
        // Null input yields null rather than a placeholder instance.
        if (userInfo == null) {
            return null
        }
        return NimChatUserInfo(
            uid = userInfo.uid.toString(),
            nickName = userInfo.nickname,
            utype = userInfo.uType,
            specieLevel = userInfo.specieLevel.toString(),
            cashLevel = userInfo.wealthLevel.toString(),
            memberInfo = memberInfo,
            personalDecorations = null,
            intimacyRelationInfo = null,
            gender = userInfo.genderString,
            isNewGameUser = false
        )
    }

    // Users are ranked by cash level, everyone else by specie level; -1 when missing or not a number.
    @JSONField(serialize = false)
    fun getLevel(): Int {
        // isUser picks the branch, so specieLevel "30" with cashLevel "5" gives 5 for a user and
        // 30 for anyone else.
        return if (!isUser()) {
            specieLevel?.toIntOrNull() ?: -1
        } else {
            cashLevel?.toIntOrNull() ?: -1
        }
    }

    @JSONField(serialize = false)
    fun isAnchor(): Boolean {
        // Case-sensitive match against three fixed utype values; any other utype, including one
        // differing only in case, is not an anchor.
        return utype.equals(AppUtils.unscramble("thnacr_o"), ignoreCase = false)
                || utype.equals(AppUtils.unscramble("chnacr_o"), ignoreCase = false)
                || utype.equals(AppUtils.unscramble("lhnacr_o"), ignoreCase = false)
    }

    @JSONField(serialize = false)
    fun isUser(): Boolean {
        // Two fixed utype values count as users; this check is independent of isAnchor, so a utype
        // matching neither makes both false.
        return utype.equals(AppUtils.unscramble("user"), ignoreCase = false)
                || utype.equals(AppUtils.unscramble("ursb_roteo"), ignoreCase = false)
    }

    @JSONField(serialize = false)
    fun isFemale(): Boolean {
        // Only an exact uppercase "F" counts; null, "f" or any other text returns false.
        return gender == "F"
    }
}
