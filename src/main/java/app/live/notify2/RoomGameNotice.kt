/*
 * Describes a game result shown in a live room: the room and anchor, the winning user, the game's
 * name and icon, a background, the coin amounts and the currency. Gson fills the fields from their
 * keys. Because coins, currencyType and the setter of currencyIcon are private, other classes can
 * read displayCoins and currencyIcon but not the raw coins or the currency type. equals, hashCode
 * and toString cover all ten serialized fields in the same order.
 */
package app.live.notify2

import app.imageload.FieldPrinter
import app.util3.AppUtils
import com.google.gson.annotations.SerializedName
import com.normetra.app.live.msg.nimsdk.customcmd.NotificationCmd
import pay.CharFieldHelper
import app.text.StringFieldAppender

class RoomGameNotice : NotificationCmd() {
    @SerializedName("live_id")
    val liveId: String? = AppUtils.decode("")

    /**
     * This field is private and is read only by equals, hashCode and toString.
     */
    @SerializedName("coins")
    private val coins: Int = 0

    @SerializedName("display_coins")
    val displayCoins: Int = 0

    @SerializedName("anchor_uid")
    val anchorUid: String? = AppUtils.decode("null")

    @SerializedName("user_info")
    val userInfo: UserInfo2? = null

    @SerializedName("game_info")
    val gameInfo: NamedIcon? = null

    @SerializedName("bg_url")
    val bgUrl: String? = null

    @SerializedName("currency_type")
    private var currencyType: String? = AppUtils.decode("")

    @SerializedName("currency_icon")
    var currencyIcon: String? = AppUtils.decode("")
        private set

    /**
     * Stays -1 when the payload has no room_type key.
     */
    @SerializedName("room_type")
    val roomType: Int = -1

    /** The notice is its own payload: the float fragment logs it on arrival through getSummary. */
    fun getPayload(): RoomGameNotice = this

    /** One log line: the game's name, the winner's nickname and the coins shown. */
    fun getSummary(): String = "${gameInfo?.name} ${userInfo?.nickname} $displayCoins"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RoomGameNotice) return false

        if (liveId != other.liveId) return false
        // coins takes part in equality even though only displayCoins is public, so two notices
        // that differ only in coins are not equal.
        if (coins != other.coins) return false
        if (displayCoins != other.displayCoins) return false
        if (anchorUid != other.anchorUid) return false
        if (userInfo != other.userInfo) return false
        if (gameInfo != other.gameInfo) return false
        if (bgUrl != other.bgUrl) return false
        if (currencyType != other.currencyType) return false
        if (currencyIcon != other.currencyIcon) return false
        if (roomType != other.roomType) return false

        return true
    }

    override fun hashCode(): Int {
        var result = liveId?.hashCode() ?: 0
        result = 31 * result + coins
        result = 31 * result + displayCoins
        result = 31 * result + (anchorUid?.hashCode() ?: 0)
        // Nullable fields add 0 when null, and Int fields add their value directly, each after the
        // running result is multiplied by 31.
        result = 31 * result + (userInfo?.hashCode() ?: 0)
        result = 31 * result + (gameInfo?.hashCode() ?: 0)
        result = 31 * result + (bgUrl?.hashCode() ?: 0)
        result = 31 * result + (currencyType?.hashCode() ?: 0)
        result = 31 * result + (currencyIcon?.hashCode() ?: 0)
        result = 31 * result + roomType
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(AppUtils.decode("LaodevFmIGtvm(iCeiall=ed"))
        StringFieldAppender.appendString(builder, liveId, ",noci= s")
        FieldPrinter.appendInt(builder, coins, ",po asl=Csiyndi")
        FieldPrinter.appendInt(builder, displayCoins, ",hdc=rnaoi U")
        StringFieldAppender.appendString(builder, anchorUid, ",r=Iuof ens")
        // StringBuilder.append(Object) writes the text null for a missing user or game, and
        // otherwise writes their toString.
        builder.append(userInfo)
        builder.append(AppUtils.decode(",e=Igof mna"))
        builder.append(gameInfo)
        builder.append(AppUtils.decode(",rgbU= l"))
        StringFieldAppender.appendString(builder, bgUrl, ",rT nee=yrucpcy")
        StringFieldAppender.appendString(builder, currencyType, ",rI nne=yrucocc")
        StringFieldAppender.appendString(builder, currencyIcon, ",m=Trep oyo")
        return CharFieldHelper.appendIntLast(builder, roomType, ')')
    }
}
