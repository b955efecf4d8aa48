/*
 * Holds a user profile read from JSON, including nested decoration, fan membership and intimacy
 * data. Most getters return a field unchanged. avatarFrame reaches into the decoration data, while
 * level and isSpecialUser derive their results by comparing userType with decoded type names.
 * equals, hashCode and toString all span the same thirteen fields, so two profiles are equal only
 * when every field, nested objects included, matches.
 */
package app.live.model4

import app.util3.StringDecoder2
import com.google.gson.annotations.SerializedName
import com.normetra.app.live.lib_commons.model.FansInfo
import com.normetra.app.live.lib_commons.model.bag.BagResItem
import com.normetra.app.live.lib_commons.model.bag.PersonalDecorationsData
import com.normetra.app.live.lib_commons.model.user.IntimacyRelationInfo

class UserInfo5 {
    @SerializedName("uid")
    private val userId: String = StringDecoder2.unscramble("")
    @SerializedName("age")
    private val age = 0
    @SerializedName("nickname")
    private val nickname: String? = StringDecoder2.unscramble("")
    /**
     * level reads this only for the two user types it tests; other types ignore it even when it is
     * non-zero.
     */
    @SerializedName("cash_level")
    private val cashLevel: Int = 0
    @SerializedName("avatar_url")
    private val avatarUrl: String? = StringDecoder2.unscramble("")
    /**
     * level falls back to this whenever userType is not one of the two cash-level types.
     */
    @SerializedName("specie_level")
    private val specieLevel: Int = 0
    @SerializedName("utype")
    private val userType: String? = StringDecoder2.unscramble("")
    @SerializedName("country")
    private val country: String? = StringDecoder2.unscramble("")
    @SerializedName("role")
    private val role: String? = StringDecoder2.unscramble("")
    @SerializedName("gender")
    private val gender: String? = StringDecoder2.unscramble("")
    @SerializedName("package_items")
    private var packageItems: PersonalDecorationsData? = null
    @SerializedName("member_info")
    private val memberInfo: FansInfo? = null
    @SerializedName("intimacy_relation_info")
    private val intimacyRelationInfo: IntimacyRelationInfo? = null

    val gender1: String?
        get() = gender

    val avatarUrl1: String?
        get() = avatarUrl

    /**
     * Yields null when package_items was absent or null in the JSON, and then
     * PersonalDecorationsData is never touched.
     */
    val avatarFrame: BagResItem?
        get() = packageItems?.avatarFrame

    fun getMemberInfo1(): FansInfo? {
        return memberInfo
    }

    fun getIntimacyRelationInfo1(): IntimacyRelationInfo? {
        return intimacyRelationInfo
    }


    // The two matching user types report cashLevel, every other type reports specieLevel.
    val level: Int
        get() = if (userType.equals(StringDecoder2.unscramble("user"), false) || userType.equals(StringDecoder2.unscramble("ursb_roteo"), false)
        ) {
            // userType.equals with ignoreCase false is case-sensitive, so a type that differs only
            // in letter case falls through to specieLevel; a null userType matches only a null
            // decoded value.
            cashLevel
        } else {
            specieLevel
        }

    fun getRole1(): String? {
        return role
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserInfo5) return false
        // Nested objects compare through their own equals, so profiles with separately parsed but
        // identical decorations are equal only if PersonalDecorationsData, FansInfo and
        // IntimacyRelationInfo define value equality.
        if (userId != other.userId) return false
        if (age != other.age) return false
        if (nickname != other.nickname) return false
        if (cashLevel != other.cashLevel) return false
        if (avatarUrl != other.avatarUrl) return false
        if (specieLevel != other.specieLevel) return false
        if (userType != other.userType) return false
        if (country != other.country) return false
        if (gender != other.gender) return false
        if (role != other.role) return false
        if (packageItems != other.packageItems) return false
        if (memberInfo != other.memberInfo) return false
        if (intimacyRelationInfo != other.intimacyRelationInfo) return false
        return true
    }

    fun getNickname1(): String? {
        return nickname
    }

    fun getUid(): String {
        return userId
    }

    override fun hashCode(): Int {
        // userId is declared non-null and hashed directly; the remaining nullable fields add 0
        // when null, and the order matches equals, so equal profiles hash alike.
        var result = userId.hashCode()
        result = 31 * result + age
        result = 31 * result + (nickname?.hashCode() ?: 0)
        result = 31 * result + cashLevel
        result = 31 * result + (avatarUrl?.hashCode() ?: 0)
        result = 31 * result + specieLevel
        result = 31 * result + (userType?.hashCode() ?: 0)
        result = 31 * result + (country?.hashCode() ?: 0)
        result = 31 * result + (gender?.hashCode() ?: 0)
        result = 31 * result + (role?.hashCode() ?: 0)
        result = 31 * result + (packageItems?.hashCode() ?: 0)
        result = 31 * result + (memberInfo?.hashCode() ?: 0)
        result = 31 * result + (intimacyRelationInfo?.hashCode() ?: 0)
        return result
    }

    /**
     * Returns true when userType equals any of three decoded names, checked left to right with
     * case-sensitive comparison; each check decodes its name again on every call.
     */
    fun isSpecialUser(): Boolean {
        return userType.equals(StringDecoder2.unscramble("thnacr_o"), false) || userType.equals(StringDecoder2.unscramble("chnacr_o"), false) || userType.equals(StringDecoder2.unscramble("lhnacr_o"), false)
    }

    /**
     * Nested objects print through their own toString, and null fields print as "null".
     */
    override fun toString(): String {
        return buildString {
            append(StringDecoder2.unscramble("AIumod(n=difin"))
            append(userId)
            append(StringDecoder2.unscramble(",= gea"))
            append(age)
            append(StringDecoder2.unscramble(",k=Nnem cai"))
            append(nickname)
            append(StringDecoder2.unscramble(",hls=eacLe v"))
            append(cashLevel)
            append(StringDecoder2.unscramble(",tla=rvaar U"))
            append(avatarUrl)
            append(StringDecoder2.unscramble(",cvsL ee=lpeei"))
            append(specieLevel)
            append(StringDecoder2.unscramble(",pTuy= e"))
            append(userType)
            append(StringDecoder2.unscramble(",n ruot=cy"))
            append(country)
            append(StringDecoder2.unscramble(",dg=r nee"))
            append(gender)
            append(StringDecoder2.unscramble(",el=ro "))
            append(role)
            append(StringDecoder2.unscramble(",sDasreiplooreta =nonc"))
            append(packageItems)
            append(StringDecoder2.unscramble(",s=Ifof nna"))
            append(memberInfo)
            append(StringDecoder2.unscramble(",iRifnyo=at encoamtlIin"))
            append(intimacyRelationInfo)
            append(')')
        }
    }

}
