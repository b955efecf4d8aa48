/*
 * Holds a user profile parsed by Gson, with identity, levels, location parts, member info,
 * decorations and relation data, and derives a few values from the raw fields. level picks
 * cashLevel or specieLevel by comparing utype with decoded type names. isNobleUser checks utype
 * against three decoded names, location returns the first non-empty of state, city and country,
 * and avatarFrame reads through packageItems. equals and hashCode cover all twenty-two stored
 * fields, while the derived properties are recomputed on each read and stored nowhere.
 */
package app.live.model4

import app.camera.dispatch.FieldAppender
import app.coroutine.BooleanAppender
import app.imageload.FieldPrinter
import app.util3.AppUtils
import com.google.gson.annotations.SerializedName
import com.normetra.app.live.lib_commons.model.FansInfo
import com.normetra.app.live.lib_commons.model.bag.BagResItem
import com.normetra.app.live.lib_commons.model.bag.PersonalDecorationsData
import com.normetra.app.live.lib_commons.model.user.IntimacyRelationInfo
import output.StringFieldPrinter

// UserInfo3 data class - user information
// Contains user data including levels, relationships, and decorations
class UserInfo3 {
    @SerializedName("uid")
    val uid: String? = null

    @SerializedName("age")
    private val age: Int = 0

    @SerializedName("avatar_url")
    val avatarUrl: String? = null

    @SerializedName("cash_level")
    private val cashLevel: Int = 0

    @SerializedName("country")
    private val country: String? = null

    @SerializedName("enter_time")
    private val enterTime: Long = 0

    @SerializedName("gender")
    val gender: String? = null

    @SerializedName("income_level")
    private val incomeLevel: Int = 0

    /**
     * Typed as Any?, so its equality and hashing rely on the equals and hashCode of whatever
     * object Gson places here.
     */
    @SerializedName("intimacy_info")
    private val intimacyInfo: Any? = null

    @SerializedName("member_info")
    val memberInfo: FansInfo? = null

    @SerializedName("nickname")
    val nickname: String? = null

    /**
     * This field is exposed only through the avatarFrame getter, which yields null when this value
     * is null.
     */
    @SerializedName("package_items")
    private val packageItems: PersonalDecorationsData? = null

    @SerializedName("portrait_frame")
    private val portraitFrame: Int = 0

    @SerializedName("portrait_frame_url")
    private val portraitFrameUrl: String? = null

    @SerializedName("role")
    val role: String? = null

    @SerializedName("specie_level")
    private val specieLevel: Int = 0

    /**
     * Drives both level and isNobleUser, which compare it case-sensitively against decoded names.
     */
    @SerializedName("utype")
    private val utype: String? = null

    @SerializedName("consume_coins")
    val consumeCoins: Int = 0

    @SerializedName("state")
    private val state: String? = null

    @SerializedName("city")
    private val city: String? = null

    @SerializedName("intimacy_relation_info")
    val intimacyRelationInfo: IntimacyRelationInfo? = null

    /**
     * Defaults to false when Gson builds the object and the key is absent, because the no-argument
     * constructor runs the initializer.
     */
    @SerializedName("is_new_game_user")
    val isNewGameUser: Boolean = false

    /**
     * A null packageItems gives a null frame rather than an exception.
     */
    val avatarFrame: BagResItem?
        get() = packageItems?.avatarFrame

    /**
     * True when utype equals any of three decoded names, and evaluation stops at the first match.
     * equals with ignoreCase false is an exact, case-sensitive match, and this String? extension
     * accepts a null utype without throwing.
     */
    val isNobleUser: Boolean
        get() = utype.equals(AppUtils.decode("thnacr_o"), false)
                || utype.equals(AppUtils.decode("chnacr_o"), false)
                || utype.equals(AppUtils.decode("lhnacr_o"), false)

    // user types matched here use the cash level, all others the specie level
    val level: Int
        get() = if (utype.equals(AppUtils.decode("user"), false)
                || utype.equals(AppUtils.decode("ursb_roteo"), false)) {
            cashLevel
        } else {
            // Any utype not matched above, including one that differs only in letter case, reads
            // specieLevel.
            specieLevel
        }

    // first non-empty of state, city and country
    val location: String
        get() {
            // Each flag is true when its value is null or empty, so the when below takes the first
            // field whose flag is false.
            val hasState = state.isNullOrEmpty()
            val hasCity = city.isNullOrEmpty()
            val hasCountry = country.isNullOrEmpty()
            return when {
                // Example: an empty state with city and country set gives the city, and all three
                // null or empty give the decoded fallback. The string template turns the value,
                // already known to be non-null, into its text.
                hasState == false -> "$state"
                hasCity == false -> "$city"
                hasCountry == false -> "$country"
                else -> AppUtils.decode("")
            }

        }

    /**
     * Stops at the first differing field among all twenty-two; nested objects such as memberInfo
     * and intimacyRelationInfo compare through their own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserInfo3) {
            return false
        }
        if (uid != other.uid) {
            return false
        }
        if (age != other.age) {
            return false
        }
        if (avatarUrl != other.avatarUrl) {
            return false
        }
        if (cashLevel != other.cashLevel) {
            return false
        }
        if (country != other.country) {
            return false
        }
        if (enterTime != other.enterTime) {
            return false
        }
        if (gender != other.gender) {
            return false
        }
        if (incomeLevel != other.incomeLevel) {
            return false
        }
        if (intimacyInfo != other.intimacyInfo) {
            return false
        }
        if (memberInfo != other.memberInfo) {
            return false
        }
        if (nickname != other.nickname) {
            return false
        }
        if (packageItems != other.packageItems) {
            return false
        }
        if (portraitFrame != other.portraitFrame) {
            return false
        }
        if (portraitFrameUrl != other.portraitFrameUrl) {
            return false
        }
        if (role != other.role) {
            return false
        }
        if (specieLevel != other.specieLevel) {
            return false
        }
        if (utype != other.utype) {
            return false
        }
        if (consumeCoins != other.consumeCoins) {
            return false
        }
        if (state != other.state) {
            return false
        }
        if (city != other.city) {
            return false
        }
        if (intimacyRelationInfo != other.intimacyRelationInfo) {
            return false
        }
        return isNewGameUser == other.isNewGameUser
    }

    override fun hashCode(): Int {
        // Nullable fields add 0 when null. enterTime is a Long, whose hashCode folds its high and
        // low 32 bits together.
        var result = uid?.hashCode() ?: 0
        result = 31 * result + age.hashCode()
        result = 31 * result + (avatarUrl?.hashCode() ?: 0)
        result = 31 * result + cashLevel.hashCode()
        result = 31 * result + (country?.hashCode() ?: 0)
        result = 31 * result + enterTime.hashCode()
        result = 31 * result + (gender?.hashCode() ?: 0)
        result = 31 * result + incomeLevel.hashCode()
        result = 31 * result + (intimacyInfo?.hashCode() ?: 0)
        result = 31 * result + (memberInfo?.hashCode() ?: 0)
        result = 31 * result + (nickname?.hashCode() ?: 0)
        result = 31 * result + (packageItems?.hashCode() ?: 0)
        result = 31 * result + portraitFrame.hashCode()
        result = 31 * result + (portraitFrameUrl?.hashCode() ?: 0)
        result = 31 * result + (role?.hashCode() ?: 0)
        result = 31 * result + specieLevel.hashCode()
        result = 31 * result + (utype?.hashCode() ?: 0)
        result = 31 * result + consumeCoins.hashCode()
        result = 31 * result + (state?.hashCode() ?: 0)
        result = 31 * result + (city?.hashCode() ?: 0)
        result = 31 * result + (intimacyRelationInfo?.hashCode() ?: 0)
        // The Boolean hash follows the JVM Boolean rule: 1231 for true and 1237 for false.
        result = 31 * result + isNewGameUser.hashCode()
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder()
        // Most fields pass through a typed helper that matches their Kotlin type: String, Int or
        // Long.
        builder.append(AppUtils.decode("VrIuee(wn=riosUfdei"))
        StringFieldPrinter.appendString(builder, uid, ",= gea")
        FieldPrinter.appendInt(builder, age, ",tla=rvaar U")
        StringFieldPrinter.appendString(builder, avatarUrl, ",hls=eacLe v")
        FieldPrinter.appendInt(builder, cashLevel, ",n ruot=cy")
        StringFieldPrinter.appendString(builder, country, ",eet=Tnerm i")
        FieldAppender.appendLong(builder, enterTime, ",dg=r nee")
        StringFieldPrinter.appendString(builder, gender, ",oviL ec=lneem")
        FieldPrinter.appendInt(builder, incomeLevel, ",iI aom=ytncfin")
        // Objects without a helper go straight to StringBuilder.append(Any?), which writes their
        // toString, or the text null when the value is absent.
        builder.append(intimacyInfo)
        builder.append(AppUtils.decode(",bfenm=Irome "))
        builder.append(memberInfo)
        builder.append(AppUtils.decode(",k=nnem cai"))
        StringFieldPrinter.appendString(builder, nickname, ",kt gsa=Icaempe")
        builder.append(packageItems)
        builder.append(AppUtils.decode(",tF=raorretimpa "))
        FieldPrinter.appendInt(builder, portraitFrame, ",tFUpieor=t maralrr")
        StringFieldPrinter.appendString(builder, portraitFrameUrl, ",el=ro ")
        StringFieldPrinter.appendString(builder, role, ",cvsL ee=lpeei")
        FieldPrinter.appendInt(builder, specieLevel, ",ptuy= e")
        StringFieldPrinter.appendString(builder, utype, ",so msu=Cnoenci")
        FieldPrinter.appendInt(builder, consumeCoins, ",ttsa= e")
        StringFieldPrinter.appendString(builder, state, ",yt=ci ")
        StringFieldPrinter.appendString(builder, city, ",iRifnyo=at encoamtlIin")
        // intimacyRelationInfo is appended directly and its label is chained after it; the Boolean
        // helper then adds isNewGameUser and the closing ')' to produce the result.
        return BooleanAppender.appendBooleanAndClose(
            builder.append(intimacyRelationInfo).append(AppUtils.decode(",ee=wssUNrmaeiG ")),
            isNewGameUser,
            ')'
        )
    }
}
