/*
 * Holds one user's profile as Gson maps it from JSON, with mutable fields for uid, online state
 * and room data and read-only fields for level, role type and avatar frame. Its methods read those
 * fields only and change nothing. isAnchor decides which of the two level fields getLevel returns.
 * Every role and gender check compares against AppUtils.unscramble results with case-sensitive
 * matching.
 */
package com.normetra.app.live.lib_commons.model.search

import com.google.gson.annotations.SerializedName
import com.normetra.app.live.lib_commons.model.bag.BagResItem
import app.data.UserSession
import app.session.isCurrentUser
import app.util3.AppUtils

data class NewUserInfo(
    @SerializedName("uid")
    var uid: String? = null,
    @SerializedName("nickname")
    var nickname: String? = null,
    @SerializedName("avatar")
    var avatar: String? = null,
    @SerializedName("country")
    var country: String? = null,
    @SerializedName("status")
    var status: Int = 0, //用户在线状态
    @SerializedName("is_online")
    var isOnline: Int = 0, //用户是否在线
    @SerializedName("gender")
    var gender: String? = null,
    @SerializedName("age")
    var age: Int = 0,
    @SerializedName("utype")
    val uType: String? = AppUtils.unscramble(""), //主播或是用户

    @SerializedName("cash_level")
    val cashLevel: Int = 0,// 用户等级
    @SerializedName("specie_level")
    val specieLevel: Int = 0,// 主播星级
    @SerializedName("avatar_frame")
    val avatarFrame: BagResItem? = null,
    @SerializedName("is_pgc_anchor")
    var isPgcAnchor: Boolean = false, // 是否pgc机构
    @SerializedName("room_type")
    var roomType: Int = 0,// 房间类型
    @SerializedName("live_id")
    var liveId: String = AppUtils.unscramble(""),
){
    /**
     * Returns specieLevel for anchors and cashLevel for everyone else, so a uType that matches no
     * anchor value falls back to cashLevel.
     */
    fun getLevel(): Int{
        return if(isAnchor()){
            specieLevel
        }else{
            cashLevel
        }
    }

    /**
     * ignoreCase is false, so only an exact-case match counts.
     */
    fun isFemale(): Boolean {
        return gender.equals(AppUtils.unscramble("F"), false)
    }

    fun isMale(): Boolean {
        return gender.equals(AppUtils.unscramble("M"), false)
    }

    /**
     * Passes the possibly-null uid straight to UserSession.isCurrentUser.
     */
    fun isMe(): Boolean{
        return UserSession.isCurrentUser(uid)
    }

    /**
     * True when uType exactly matches either of two unscrambled values.
     */
    fun isUser(): Boolean{
        return if (uType.equals(AppUtils.unscramble("user"), false) || uType.equals(
                AppUtils.unscramble("ursb_roteo"), false
            )){
            true
        }else{
            false
        }
    }

    /**
     * Tests three values that differ from those in isUser, so a uType matching none of the five
     * makes both isUser and isAnchor false.
     */
    fun isAnchor(): Boolean{
        return if (uType.equals(AppUtils.unscramble("thnacr_o"), false) || uType.equals(
                AppUtils.unscramble("chnacr_o"), false
            ) || uType.equals(
                AppUtils.unscramble("lhnacr_o"), false
            )
        ){
            true
        }else{
            false
        }
    }
}
