/*
 * Maps a user's profile from JSON: identity strings, age, gender and user type codes, level and
 * rank numbers, coin counts, and an optional package_items decorations object. Callers read the
 * public fields directly and use getAvatarFrame, isFemale and isUser for the private packageItems,
 * gender and utype values. equals and hashCode cover all twelve fields in the same order, so equal
 * instances hash equal. toString prints the same fields and ends with packageItems.
 */
package app.live.model4

import app.imageload.FieldPrinter
import app.text.StringFieldHelper
import app.util3.StringDecoder2
import com.google.gson.annotations.SerializedName
import com.normetra.app.live.lib_commons.model.bag.BagResItem
import com.normetra.app.live.lib_commons.model.bag.PersonalDecorationsData

class UserDetail {

    @SerializedName("uid")
    val uid: String? = StringDecoder2.decode("")

    @SerializedName("avatar_url")
    val avatarUrl: String? = StringDecoder2.decode("")

    @SerializedName("nickname")
    val nickname: String? = StringDecoder2.decode("")

    @SerializedName("age")
    val age: Int = 0

    @SerializedName("gender")
    private val gender: String? = StringDecoder2.decode("")

    @SerializedName("utype")
    private val utype: String? = StringDecoder2.decode("")

    @SerializedName("cash_level")
    val cashLevel: Int = 0

    @SerializedName("specie_level")
    val specieLevel: Int = 0

    @SerializedName("rank")
    val rank: Int = 0

    /**
     * Private with no getter here, so it only affects equality, hashing and the printed text;
     * displayCoins is the public count.
     */
    @SerializedName("coins")
    private val coins: Int = 0

    @SerializedName("display_coins")
    val displayCoins: Int = 0

    @SerializedName("package_items")
    private var packageItems: PersonalDecorationsData? = null

    /**
     * Returns null when packageItems is null; otherwise it returns whatever avatarFrame that
     * object holds.
     */
    fun getAvatarFrame(): BagResItem? = packageItems?.avatarFrame

    fun isFemale(): Boolean {
        // Exact, case-sensitive match: a null gender, "f" or any other value gives false.
        return gender == "F"
    }

    fun isUser(): Boolean {
        // Also exact: only the string "user" gives true, so null or a differently cased value
        // gives false.
        return utype == "user"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true

        if (other !is UserDetail)
            return false

        if (uid != other.uid)
            return false

        if (avatarUrl != other.avatarUrl)
            return false

        if (nickname != other.nickname)
            return false

        if (age != other.age)
            return false

        if (gender != other.gender)
            return false

        if (utype != other.utype)
            return false

        if (cashLevel != other.cashLevel)
            return false

        if (specieLevel != other.specieLevel)
            return false

        if (rank != other.rank)
            return false

        if (coins != other.coins)
            return false

        if (displayCoins != other.displayCoins)
            return false

        if (packageItems != other.packageItems)
            return false

        return true
    }

    override fun hashCode(): Int {
        var result = uid?.hashCode() ?: 0
        result = 31 * result + (avatarUrl?.hashCode() ?: 0)
        result = 31 * result + (nickname?.hashCode() ?: 0)
        // Int fields are added unchanged. With all nullable fields null, age 20 and the other Ints
        // 0, the result is 20 multiplied by 31 once for each of the eight later fields, which
        // wraps around in Int arithmetic.
        result = 31 * result + age
        result = 31 * result + (gender?.hashCode() ?: 0)
        result = 31 * result + (utype?.hashCode() ?: 0)
        result = 31 * result + cashLevel
        result = 31 * result + specieLevel
        result = 31 * result + rank
        result = 31 * result + coins
        result = 31 * result + displayCoins
        result = 31 * result + (packageItems?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(StringDecoder2.decode("RifdLoaI=nkiunt(s"))
        StringFieldHelper.appendField(builder, uid, ",tla=rvaar U")
        StringFieldHelper.appendField(builder, avatarUrl, ",k=Nnem cai")
        StringFieldHelper.appendField(builder, nickname, ",= gea")
        FieldPrinter.appendIntField(builder, age, ",dg=r nee")
        StringFieldHelper.appendField(builder, gender, ",pTuy= e")
        StringFieldHelper.appendField(builder, utype, ",hls=eacLe v")
        FieldPrinter.appendIntField(builder, cashLevel, ",cvsL ee=lpeei")
        FieldPrinter.appendIntField(builder, specieLevel, ",kn=ra ")
        FieldPrinter.appendIntField(builder, rank, ",noci= s")
        FieldPrinter.appendIntField(builder, coins, ",po asl=Csiyndi")
        FieldPrinter.appendIntField(builder, displayCoins, ",sDasreiplooreta =nonc")
        // packageItems goes through StringBuilder.append(Object), so a null value prints as
        // "null"; otherwise its own toString is used.
        return builder.append(packageItems).append(')').toString()
    }
}
