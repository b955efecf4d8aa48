/*
 * Gson model of a user shown in a live room: identity, two level values, entry car and entry
 * banner decorations, fan membership, intimacy relation and a nested RankInfo. The userType string
 * drives two derived readers, one flag and one level choice. equals and hashCode both walk all
 * eighteen constructor fields in declaration order, so a new field has to be added to both, to
 * toString and to the companion copier. Instances are immutable, so withIntimacyRelationInfo
 * builds a new profile instead of changing one.
 */
package app.live.model4

import com.google.gson.annotations.SerializedName
import com.normetra.app.live.lib_commons.model.FansInfo
import com.normetra.app.live.lib_commons.model.user.IntimacyRelationInfo
import app.camera.dispatch.FieldAppender
import app.imageload.FieldPrinter
import app.util3.HashHelper
import app.util3.Hashing
import app.util3.StringDecoder2
import app.util3.StringFieldHelper

class UserProfile6(
    @SerializedName("uid")
    val uid: String?,
    @SerializedName("utype")
    val userType: String?,
    @SerializedName("nickname")
    val nickname: String?,
    @SerializedName("avatar_url")
    val avatarUrl: String?,
    @SerializedName("cash_level")
    val cashLevel: Int,
    @SerializedName("specie_level")
    val specieLevel: Int,
    @SerializedName("dress_entry_car")
    val dressEntryCar: Boolean,
    @SerializedName("entry_car_id")
    val entryCarId: String?,
    @SerializedName("entry_car_rsc_type")
    val entryCarRscType: String?,
    @SerializedName("entry_car_rsc_url")
    val entryCarRscUrl: String?,
    @SerializedName("dress_entry_banner")
    val dressEntryBanner: Boolean,
    @SerializedName("entry_banner_id")
    val entryBannerId: String?,
    @SerializedName("entry_banner_rsc_type")
    val entryBannerRscType: String?,
    @SerializedName("entry_banner_rsc_url")
    val entryBannerRscUrl: String?,
    @SerializedName("member_info")
    val memberInfo: FansInfo?,
    @SerializedName("intimacy_relation_info")
    val intimacyRelationInfo: IntimacyRelationInfo?,
    @SerializedName("entry_car_banner_url")
    val entryCarBannerUrl: String?,
    @SerializedName("entry_car_rank_info")
    val entryCarRankInfo: RankInfo?
) {
    /**
     * No-argument constructor passing a fixed default for each field: 0 for both levels, false for
     * both dress flags and null for the last four parameters. Gson's reflective adapter calls a
     * no-arg constructor when one exists, so keys missing from the JSON keep these defaults.
     */
    constructor() : this(
        StringDecoder2.unscramble(""),
        StringDecoder2.unscramble(""),
        StringDecoder2.unscramble(""),
        StringDecoder2.unscramble(""),
        0,
        0,
        false,
        StringDecoder2.unscramble(""),
        StringDecoder2.unscramble(""),
        StringDecoder2.unscramble(""),
        false,
        StringDecoder2.unscramble(""),
        StringDecoder2.unscramble(""),
        StringDecoder2.unscramble(""),
        null,
        null,
        null,
        null
    )

    /**
     * True when userType equals any of three decoded strings; ignoreCase is false, so the match is
     * exact and case-sensitive, and each read decodes the strings again because this getter stores
     * nothing.
     */
    val isSpecialUserType: Boolean
        get() = userType.equals(StringDecoder2.unscramble("thnacr_o"), false) ||
                userType.equals(StringDecoder2.unscramble("chnacr_o"), false) ||
                userType.equals(StringDecoder2.unscramble("lhnacr_o"), false)

    // Cash level for the two matched user types, specie level for all others.
    fun getDisplayLevel(): Int {
        // Uses the same exact, case-sensitive matching as isSpecialUserType but against two other
        // strings: with cashLevel 5 and specieLevel 9, a userType matching either returns 5 and
        // any other value returns 9.
        return if (userType.equals(StringDecoder2.unscramble("user"), false) || userType.equals(StringDecoder2.unscramble("ursb_roteo"), false)) cashLevel else specieLevel
    }

    /**
     * Compares all eighteen fields one by one, the nested objects through their own equals, and
     * returns false at the first difference.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserProfile6) return false

        if (uid != other.uid) return false
        if (userType != other.userType) return false
        if (nickname != other.nickname) return false
        if (avatarUrl != other.avatarUrl) return false
        if (cashLevel != other.cashLevel) return false
        if (specieLevel != other.specieLevel) return false
        if (dressEntryCar != other.dressEntryCar) return false
        if (entryCarId != other.entryCarId) return false
        if (entryCarRscType != other.entryCarRscType) return false
        if (entryCarRscUrl != other.entryCarRscUrl) return false
        if (dressEntryBanner != other.dressEntryBanner) return false
        if (entryBannerId != other.entryBannerId) return false
        if (entryBannerRscType != other.entryBannerRscType) return false
        if (entryBannerRscUrl != other.entryBannerRscUrl) return false
        if (memberInfo != other.memberInfo) return false
        if (intimacyRelationInfo != other.intimacyRelationInfo) return false
        if (entryCarBannerUrl != other.entryCarBannerUrl) return false
        if (entryCarRankInfo != other.entryCarRankInfo) return false

        return true
    }

    /**
     * Folds the same eighteen fields as equals in declaration order: each nullable step adds the
     * field's hash, 0 for null, then multiplies by 31, while the two Int levels go through
     * HashHelper.combineInt and the two flags through Hashing.combineBoolean, each given the
     * running value and 31.
     */
    override fun hashCode(): Int {
        var result = (uid?.hashCode() ?: 0) * 31
        result = (result + (userType?.hashCode() ?: 0)) * 31
        result = (result + (nickname?.hashCode() ?: 0)) * 31
        result = (result + (avatarUrl?.hashCode() ?: 0)) * 31
        result = HashHelper.combineInt(cashLevel, result, 31)
        result = HashHelper.combineInt(specieLevel, result, 31)
        result = Hashing.combineBoolean(dressEntryCar, result, 31)
        result = (result + (entryCarId?.hashCode() ?: 0)) * 31
        result = (result + (entryCarRscType?.hashCode() ?: 0)) * 31
        result = (result + (entryCarRscUrl?.hashCode() ?: 0)) * 31
        result = Hashing.combineBoolean(dressEntryBanner, result, 31)
        result = (result + (entryBannerId?.hashCode() ?: 0)) * 31
        result = (result + (entryBannerRscType?.hashCode() ?: 0)) * 31
        result = (result + (entryBannerRscUrl?.hashCode() ?: 0)) * 31
        result = (result + (memberInfo?.hashCode() ?: 0)) * 31
        result = (result + (intimacyRelationInfo?.hashCode() ?: 0)) * 31
        result = (result + (entryCarBannerUrl?.hashCode() ?: 0)) * 31
        // The last field is added without a trailing multiply, so reordering the steps changes
        // every hash value while equality stays the same.
        return result + (entryCarRankInfo?.hashCode() ?: 0)
    }

    /**
     * Writes the fields in declaration order; strings, Ints and Booleans go through typed helpers
     * that take a label literal, while the three nested objects are appended directly, so each
     * shows its own toString or the text null.
     */
    override fun toString(): String {
        return StringBuilder().apply {
            append(StringDecoder2.unscramble("Ctoo=eIinnaodmEu(rRfr"))
            StringFieldHelper.appendField(this, uid, ",ptuy= e")
            StringFieldHelper.appendField(this, userType, ",k=Nnem cai")
            StringFieldHelper.appendField(this, nickname, ",tla=rvaar U")
            StringFieldHelper.appendField(this, avatarUrl, ",hls=eacLe v")
            FieldPrinter.appendInt(this, cashLevel, ",cvsL ee=lpeei")
            FieldPrinter.appendInt(this, specieLevel, ",EChe rs=ratan")
            FieldAppender.appendBoolean(this, dressEntryCar, ",eInrt=aCder ")
            StringFieldHelper.appendField(this, entryCarId, ",eT Cer=rtnapey")
            StringFieldHelper.appendField(this, entryCarRscType, ",eUea rt=lnCrr")
            StringFieldHelper.appendField(this, entryCarRscUrl, ",EBars=etghn ")
            FieldAppender.appendBoolean(this, dressEntryBanner, ",edt=BnerI g")
            StringFieldHelper.appendField(this, entryBannerId, ",eyeg Tt=enBpr")
            StringFieldHelper.appendField(this, entryBannerRscType, ",ernUt=gBler ")
            StringFieldHelper.appendField(this, entryBannerRscUrl, ",bfenm=Irome ")
            append(memberInfo)
            append(StringDecoder2.unscramble(",iRifnyo=at encoamtlIin"))
            append(intimacyRelationInfo)
            append(StringDecoder2.unscramble(",eBr Cn=aUterlnarnre"))
            StringFieldHelper.appendField(this, entryCarBannerUrl, ",eRneaIna=r kCrnotf")
            // entryCarRankInfo prints through RankInfo.toString.
            append(entryCarRankInfo)
            append(')')
        }.toString()
    }

    companion object {
        @JvmStatic
        fun withIntimacyRelationInfo(source: UserProfile6, intimacyRelationInfo: IntimacyRelationInfo?): UserProfile6 {
            // Copies every field from source except intimacyRelationInfo, which takes the
            // argument, null included; memberInfo and entryCarRankInfo are passed by reference, so
            // the new profile shares those objects with source. A field added to the constructor
            // must also be listed here.
            return UserProfile6(
                uid = source.uid,
                userType = source.userType,
                nickname = source.nickname,
                avatarUrl = source.avatarUrl,
                cashLevel = source.cashLevel,
                specieLevel = source.specieLevel,
                dressEntryCar = source.dressEntryCar,
                entryCarId = source.entryCarId,
                entryCarRscType = source.entryCarRscType,
                entryCarRscUrl = source.entryCarRscUrl,
                dressEntryBanner = source.dressEntryBanner,
                entryBannerId = source.entryBannerId,
                entryBannerRscType = source.entryBannerRscType,
                entryBannerRscUrl = source.entryBannerRscUrl,
                memberInfo = source.memberInfo,
                intimacyRelationInfo = intimacyRelationInfo,
                entryCarBannerUrl = source.entryCarBannerUrl,
                entryCarRankInfo = source.entryCarRankInfo
            )
        }
    }
}
