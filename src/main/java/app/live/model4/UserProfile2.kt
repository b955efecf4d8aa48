/*
 * Gson model of a user profile with levels, role, type, package items and relationship data.
 * getLevel uses hasSpecialType to choose which level string to read, then parses that string to an
 * Int.
 */
package app.live.model4

import app.util3.unscramble
import com.google.gson.annotations.SerializedName
import com.normetra.app.live.lib_commons.model.FansInfo
import com.normetra.app.live.lib_commons.model.bag.PersonalDecorationsData
import com.normetra.app.live.lib_commons.model.user.IntimacyRelationInfo

data class UserProfile2(
    @SerializedName("uid")
    var uid: String? = unscramble(""),
    @SerializedName("nickname")
    var nickname: String? = unscramble(""),
    @SerializedName("avatar_url")
    var avatarUrl: String? = unscramble(""),
    @SerializedName("age")
    var age: String? = unscramble(""),
    @SerializedName("country")
    var country: String? = unscramble(""),
    @SerializedName("cash_level")
    var cashLevel: String? = unscramble(""),

    @SerializedName("specie_level")
    var specieLevel: String? = unscramble(""),
    @SerializedName("income_level")
    var incomeLevel: String? = unscramble(""),
    @SerializedName("role")
    var role: String? = unscramble(""),
    @SerializedName("gender")
    var gender: String? = unscramble(""),
    @SerializedName("utype")
    var utype: String ?= null,//用户类型
    @SerializedName("package_items")
    var packageItems: PersonalDecorationsData? = null,//用户个人包裹
    @SerializedName("member_info")
    val memberInfo: FansInfo? = null,
    @SerializedName("intimacy_info")
    val intimacyInfo: RankScore? = null,
    @SerializedName("intimacy_relation_info")
    val intimacyRelationInfo: IntimacyRelationInfo? = null,
) {
    /**
     * Reads specieLevel when hasSpecialType is true and cashLevel otherwise. A null or non-numeric
     * value gives -1, so "12" yields 12 and "abc" yields -1.
     */
    fun getLevel(): Int {
        return if(hasSpecialType()){
            // orEmpty turns null into an empty string, and toIntOrNull returns null for it, so the
            // Elvis operator supplies -1.
            specieLevel.orEmpty().toIntOrNull() ?: -1
        }else{
            cashLevel.orEmpty().toIntOrNull() ?: -1
        }
    }

    /**
     * True when utype equals any of three unscrambled codes, compared case-sensitively because
     * ignoreCase is false.
     */
    fun hasSpecialType() = utype.equals(unscramble("thnacr_o"), false) || utype.equals(unscramble("chnacr_o"), false)
            || utype.equals(unscramble("lhnacr_o"), false)
}
