/*
 * Gson model of a user profile read from snake_case JSON keys: identity, place, levels, role and
 * the nested decoration, membership, view and relation objects. Derived getters interpret the raw
 * strings: getLocation picks a place, and the type, gender and role checks test userType, gender
 * and role. displayLevel chooses between the two level fields by user type. After parsing, only
 * follower (through its setter) and inviteMicStatus (through markInviteMicSent) can change, and
 * both feed equals and hashCode, which span every field.
 */
package app.live.model4

import app.camera.dispatch.FieldAppender
import app.chat.compose.ListAppender
import app.imageload.FieldPrinter
import app.util.StringFieldHelper
import app.util3.StringDecoder2
import com.google.gson.annotations.SerializedName
import com.normetra.app.live.lib_commons.model.FansInfo
import com.normetra.app.live.lib_commons.model.UserExtIcon
import com.normetra.app.live.lib_commons.model.UserViewCtrl
import com.normetra.app.live.lib_commons.model.bag.PersonalDecorationsData
import com.normetra.app.live.lib_commons.model.user.IntimacyRelationInfo

class LiveUserProfile {
    /**
     * Gson builds this class through its no-arg constructor, so a key missing from the JSON keeps
     * the initializer value below. A key that is present overwrites the field by reflection, even
     * for val fields.
     */
    @SerializedName("uid")
    val userId = StringDecoder2.unscramble("")

    @SerializedName("target_live_id")
    val targetLiveId = StringDecoder2.unscramble("")

    @SerializedName("nickname")
    val nickname: String? = StringDecoder2.unscramble("")

    @SerializedName("gender")
    private val gender: String? = StringDecoder2.unscramble("")

    @SerializedName("utype")
    private val userType: String? = StringDecoder2.unscramble("")

    @SerializedName("avatar_url")
    val avatarUrl: String? = StringDecoder2.unscramble("")

    @SerializedName("age")
    private val age = 0

    @SerializedName("state")
    private val state: String? = StringDecoder2.unscramble("")

    @SerializedName("country")
    private val country: String? = StringDecoder2.unscramble("")

    @SerializedName("city")
    private val city: String? = StringDecoder2.unscramble("")

    @SerializedName("can_experience_call")
    private val canExperienceCall = false

    /**
     * Readable from outside but assignable only inside this class, and no method here assigns it,
     * so its value comes from deserialization.
     */
    @SerializedName("package_items")
    var packageItems: PersonalDecorationsData? = null
        private set

    @SerializedName("follow_status")
    val followStatus: String? = StringDecoder2.unscramble("")

    @SerializedName("role")
    val role: String? = StringDecoder2.unscramble("")

    @SerializedName("cash_level")
    private val cashLevel = 0

    @SerializedName("specie_level")
    private val specieLevel = 0

    @SerializedName("has_relation")
    private val hasRelation = 0

    @SerializedName("display_video_call_price")
    private val displayVideoCallPrice = 0

    /**
     * follower is the one field with a public setter. Because equals and hashCode include it,
     * changing it on a profile already used as a HashMap key or HashSet element leaves that entry
     * in the wrong bucket.
     */
    @SerializedName("follower")
    private var follower = 0

    @SerializedName("member_info")
    val memberInfo: FansInfo? = null

    /**
     * isInviteMicIdle treats only 0 as idle. markInviteMicSent writes 1, and any other parsed
     * value also reads as not idle.
     */
    @SerializedName("invite_mic_status")
    private var inviteMicStatus = 0

    @SerializedName("view_ctrl")
    var viewCtrl: UserViewCtrl? = null
        private set

    @SerializedName("ext_icon")
    private var extIcon: UserExtIcon? = null

    @SerializedName("intimacy_relation_info")
    val intimacyRelationInfo: IntimacyRelationInfo? = null

    @SerializedName("identity_list")
    var identityList: List<String>? = ArrayList()
        private set

    // First non-empty value of state, city and country.
    fun getLocation(): String {
        // Null and "" are treated alike, so a state of "" falls through to city instead of being
        // returned.
        val stateIsNullOrEmpty = (state == null || state.isEmpty())
        val cityIsNullOrEmpty = (city == null || city.isEmpty())
        val countryIsNullOrEmpty = (country == null || country.isEmpty())
        // Example: state "", city "Austin", country "US" yields "Austin". With state "Texas", city
        // and country are never consulted.
        return when {
            !stateIsNullOrEmpty -> {
                state.toString()
            }

            !cityIsNullOrEmpty -> city.toString()
            !countryIsNullOrEmpty -> country.toString()
            else -> {
                // Reached only when all three fields are null or empty; the result is whatever
                // StringDecoder2 returns for this input.
                StringDecoder2.unscramble("")
            }
        }
    }

    /**
     * Three case-sensitive substring tests on userType, each against a marker decoded by
     * StringDecoder2 and joined with ||, so later tests run only if earlier ones fail. A null
     * userType makes !! throw NullPointerException.
     */
    val isSpecialUserType: Boolean
        get() = userType!!.contains(StringDecoder2.unscramble("thnacr_o"), false) || userType.contains(
            StringDecoder2.unscramble("chnacr_o"), false
        ) || userType.contains(StringDecoder2.unscramble("lhnacr_o"), false)
    /**
     * Example: a special user type with specieLevel 7 and cashLevel 3 gives 7; any other type
     * gives 3.
     */
    val displayLevel: Int
        get() = if (isSpecialUserType) specieLevel else cashLevel
    /**
     * isFemale and isMale are separate case-sensitive substring tests on gender, so one string may
     * satisfy both or neither. Each needs a non-null gender.
     */
    val isFemale: Boolean
        get() = gender!!.contains(StringDecoder2.unscramble("F"), false)
    /**
     * isOwner and isManager are exact, case-sensitive comparisons with plain literals; a null role
     * gives false rather than throwing.
     */
    val isOwner: Boolean
        get() = role == "owner"
    val isMale: Boolean
        get() = gender!!.contains(StringDecoder2.unscramble("M"), false)
    /**
     * Like isSpecialUserType, this requires a non-null userType.
     */
    val isAudienceType: Boolean
        get() = userType!!.contains(StringDecoder2.unscramble("ursb_roteo"), false)
    val isManager: Boolean
        get() = role == "manager"

    fun getFollower(): Int {
        return follower
    }

    fun setFollower(num: Int) {
        follower = num
    }

    /**
     * After this call isInviteMicIdle reads false, and equals and hashCode see the changed status.
     */
    fun markInviteMicSent() {
        inviteMicStatus = 1
    }

    val isInviteMicIdle: Boolean
        get() = inviteMicStatus == 0

    /**
     * Compares all 25 fields in declaration order, private and mutable ones included, and returns
     * false at the first mismatch.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LiveUserProfile) return false
        if (userId != other.userId) return false
        if (targetLiveId != other.targetLiveId) return false
        if (nickname != other.nickname) return false
        if (gender != other.gender) return false
        if (userType != other.userType) return false
        if (avatarUrl != other.avatarUrl) return false
        if (age != other.age) return false
        if (state != other.state) return false
        if (country != other.country) return false
        if (city != other.city) return false
        if (canExperienceCall != other.canExperienceCall) return false
        if (packageItems != other.packageItems) return false
        if (followStatus != other.followStatus) return false
        if (role != other.role) return false
        if (cashLevel != other.cashLevel) return false
        if (specieLevel != other.specieLevel) return false
        if (hasRelation != other.hasRelation) return false
        if (displayVideoCallPrice != other.displayVideoCallPrice) return false
        if (follower != other.follower) return false
        if (memberInfo != other.memberInfo) return false
        if (inviteMicStatus != other.inviteMicStatus) return false
        if (viewCtrl != other.viewCtrl) return false
        if (extIcon != other.extIcon) return false
        if (intimacyRelationInfo != other.intimacyRelationInfo) return false
        return (identityList == other.identityList)
    }

    override fun hashCode(): Int {
        // Folds the same 25 fields in the same order as equals, so equal profiles hash equally.
        // Ints are added directly, Booleans go through hashCode, and null references count as 0.
        var result = userId.hashCode()
        result = 31 * result + targetLiveId.hashCode()
        result = 31 * result + (nickname?.hashCode() ?: 0)
        result = 31 * result + (gender?.hashCode() ?: 0)
        result = 31 * result + (userType?.hashCode() ?: 0)
        result = 31 * result + (avatarUrl?.hashCode() ?: 0)
        result = 31 * result + age
        result = 31 * result + (state?.hashCode() ?: 0)
        result = 31 * result + (country?.hashCode() ?: 0)
        result = 31 * result + (city?.hashCode() ?: 0)
        result = 31 * result + canExperienceCall.hashCode()
        result = 31 * result + (packageItems?.hashCode() ?: 0)
        result = 31 * result + (followStatus?.hashCode() ?: 0)
        result = 31 * result + (role?.hashCode() ?: 0)
        result = 31 * result + cashLevel
        result = 31 * result + specieLevel
        result = 31 * result + hasRelation
        result = 31 * result + displayVideoCallPrice
        result = 31 * result + follower
        result = 31 * result + (memberInfo?.hashCode() ?: 0)
        result = 31 * result + inviteMicStatus
        result = 31 * result + (viewCtrl?.hashCode() ?: 0)
        result = 31 * result + (extIcon?.hashCode() ?: 0)
        result = 31 * result + (intimacyRelationInfo?.hashCode() ?: 0)
        result = 31 * result + (identityList?.hashCode() ?: 0)
        return result
    }

    /**
     * Writes every field in declaration order through shared helpers whose labels pass through
     * StringDecoder2. Nested objects go through StringBuilder.append, which prints "null" for a
     * null reference.
     */
    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(StringDecoder2.unscramble("LsfdUoiI=neiuvr(e"))
        StringFieldHelper.appendStringField(builder, userId, ",el=d vIi")
        StringFieldHelper.appendStringField(builder, targetLiveId, ",k=Nnem cai")
        StringFieldHelper.appendStringField(builder, nickname, ",dg=r nee")
        StringFieldHelper.appendStringField(builder, gender, ",pTuy= e")
        StringFieldHelper.appendStringField(builder, userType, ",tla=rvaar U")
        StringFieldHelper.appendStringField(builder, avatarUrl, ",= gea")
        FieldPrinter.appendIntAndText(builder, age, ",ttsa= e")
        StringFieldHelper.appendStringField(builder, state, ",n ruot=cy")
        StringFieldHelper.appendStringField(builder, country, ",yt=ci ")
        StringFieldHelper.appendStringField(builder, city, ",EiC pc=eanexlnelarc")
        FieldAppender.appendBoolean(builder, canExperienceCall, ",sDasreiplooreta =nonc")
        builder.append(packageItems)
        builder.append(StringDecoder2.unscramble(",la wso=tloSuft"))
        StringFieldHelper.appendStringField(builder, followStatus, ",el=ro ")
        StringFieldHelper.appendStringField(builder, role, ",hls=eacLe v")
        FieldPrinter.appendIntAndText(builder, cashLevel, ",cvsL ee=lpeei")
        FieldPrinter.appendIntAndText(builder, specieLevel, ",Riha ts=naloe")
        FieldPrinter.appendIntAndText(builder, hasRelation, ",piaidyCcserll oiPdVl=ae")
        FieldPrinter.appendIntAndText(builder, displayVideoCallPrice, ",l=ofre lwo")
        FieldPrinter.appendIntAndText(builder, follower, ",s=Ifof nna")
        builder.append(memberInfo)
        builder.append(StringDecoder2.unscramble(",icunistavtMi et=S"))
        FieldPrinter.appendIntAndText(builder, inviteMicStatus, ",rC ilV=weserut")
        // The chained appends add viewCtrl, extIcon and intimacyRelationInfo with their labels;
        // then ListAppender adds identityList and is given ')' as the closing character.
        return ListAppender.appendItems(
            builder.append(viewCtrl).append(StringDecoder2.unscramble(",rcut Ie=nsxoE")).append(extIcon)
                .append(StringDecoder2.unscramble(",iRifnyo=at encoamtlIin")).append(intimacyRelationInfo)
                .append(StringDecoder2.unscramble(",nL itt=yedtsii")), identityList, ')'
        )
    }
}
