/*
 * Holds a user's profile, filled by Gson from the keys in @SerializedName. Every parameter has a
 * default, so absent keys keep it. getLevel and isPrivileged both read the private utype. getLevel
 * uses it to choose between the private cashLevel and specieLevel texts, and isPrivileged tests it
 * against three fixed values. canShare is the only mutable field, and clearCanShare resets it.
 */
package app.live.model4

import com.google.gson.annotations.SerializedName
import com.normetra.app.live.lib_commons.model.FansInfo
import com.normetra.app.live.lib_commons.model.bag.PersonalDecorationsData
import com.normetra.app.live.lib_commons.model.user.IntimacyRelationInfo
import util.StringDecoder2

/**
 * 用户信息模型
 */
data class UserProfile4(
        @SerializedName("avatar_url")
        val avatarUrl: String? = StringDecoder2.decode(""),
        @SerializedName("can_share")
        var canShare: Boolean = false,
        @SerializedName("cash_level")
        private val cashLevel: String? = null,
        @SerializedName("country")
        private val country: String? = StringDecoder2.decode(""),
        @SerializedName("gender")
        val gender: String? = StringDecoder2.decode(""),
        @SerializedName("nickname")
        val nickname: String? = StringDecoder2.decode(""),
        @SerializedName("package_items")
        val packageItems: PersonalDecorationsData? = null,
        @SerializedName("role")
        val role: String? = StringDecoder2.decode(""),
        @SerializedName("specie_level")
        private val specieLevel: String? = null,
        @SerializedName("uid")
        val uid: String? = StringDecoder2.decode(""),
        @SerializedName("user_status")
        val userStatus: Int = 0,
        @SerializedName("utype")
        private val utype: String? = StringDecoder2.decode(""),
        @SerializedName("member_info")
        val memberInfo: FansInfo? = null,
        @SerializedName("intimacy_relation_info")
        val intimacyRelationInfo: IntimacyRelationInfo? = null){

    /**
     * 获取等级，无法解析时返回-1
     */
    fun getLevel(): Int {
        // utype is matched exactly and case-sensitively against two StringDecoder2.decode values.
        // The nullable-receiver equals lets a null utype reach the comparison without a separate
        // null check.
        return if (utype.equals(StringDecoder2.decode("user"), ignoreCase = false)
                || utype.equals(StringDecoder2.decode("ursb_roteo"), ignoreCase = false)) {
            // toIntOrNull turns text that is not a valid Int into -1. For example, "12" gives 12,
            // while "abc" or "99999999999", which overflows Int, gives -1. A null level also gives
            // -1.
            cashLevel?.toIntOrNull() ?: -1
        } else {
            // Every other utype reads specieLevel, with the same parsing and -1 fallback.
            specieLevel?.toIntOrNull() ?: -1
        }
    }

    /**
     * 用户是否为特权角色
     */
    fun isPrivileged(): Boolean {
        // Returns true when utype equals any one of three StringDecoder2.decode values, compared
        // exactly and case-sensitively.
        return utype.equals(StringDecoder2.decode("thnacr_o"), ignoreCase = false)
                || utype.equals(StringDecoder2.decode("chnacr_o"), ignoreCase = false)
                || utype.equals(StringDecoder2.decode("lhnacr_o"), ignoreCase = false)
    }

    /**
     * canShare takes part in equals and hashCode. Calling this on an instance already used as a
     * key in a hash-based set or map changes its hash while it is stored.
     */
    fun clearCanShare() {
        this.canShare = false
    }

    /**
     * Puts StringDecoder2.decode text before each field in declaration order, including the
     * private ones, and ends with ')'.
     */
    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(StringDecoder2.decode("SUnvUarareorsah(rafIt=el"))
        builder.append(avatarUrl).append(StringDecoder2.decode(",S=hcer naa"))
        builder.append(canShare).append(StringDecoder2.decode(",hls=eacLe v"))
        builder.append(cashLevel).append(StringDecoder2.decode(",n ruot=cy"))
        builder.append(country).append(StringDecoder2.decode(",dg=r nee"))
        builder.append(gender).append(StringDecoder2.decode(",k=nnem cai"))
        builder.append(nickname).append(StringDecoder2.decode(",kt gsa=Icaempe"))
        builder.append(packageItems)
        builder.append(StringDecoder2.decode(",el=ro "))
        builder.append(role).append(StringDecoder2.decode(",cvsL ee=lpeei"))
        builder.append(specieLevel).append(StringDecoder2.decode(",= idu"))
        builder.append(uid).append(StringDecoder2.decode(",ruste=atsuS "))
        builder.append(userStatus).append(StringDecoder2.decode(",pTuy= e"))
        builder.append(utype).append(StringDecoder2.decode(",s=Ifof nna"))
        return builder.append(memberInfo).append(StringDecoder2.decode(",iRifnyo=at encoamtlIin"))
                .append(intimacyRelationInfo).append(')').toString()
    }
}
