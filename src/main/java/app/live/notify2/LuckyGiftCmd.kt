/*
 * Describes a lucky-gift win notification: the gift, the live room and anchor, the winning user as
 * a UserProfile, the multiplier and coin amounts, the background images and the room type. Gson
 * fills each field from its snake-case key, and a key missing from the JSON leaves the
 * initializer's value. luckyGiftWonMulf chooses which multiplier field to show. equals, hashCode
 * and toString cover all twelve fields in the same order and compare the nested profile by value.
 */
package app.live.notify2

import app.imageload.FieldPrinter
import app.util3.AppUtils
import com.google.gson.annotations.SerializedName
import com.normetra.app.live.msg.nimsdk.customcmd.NotificationCmd
import pay.CharFieldHelper
import app.text.StringFieldAppender

class LuckyGiftCmd : NotificationCmd() {
    @SerializedName("gift_id")
    private val giftId: String? = AppUtils.decode("")

    @SerializedName("gift_icon_url")
    val giftIconUrl: String? = AppUtils.decode("")

    @SerializedName("live_id")
    val liveId: String? = AppUtils.decode("")

    /**
     * 主播uid
     */
    @SerializedName("anchor_uid")
    val anchorUid: String? = AppUtils.decode("")

    @SerializedName("user_info")
    val userInfo: UserProfile? = null

    /**
     * 幸运礼物倍数
     */
    @SerializedName("lucky_gift_won_mul")
    val luckyGiftWonMul: Int = 0

    /**
     * This field is private, and its only outside effect is through luckyGiftWonMulf, where a
     * positive value overrides luckyGiftWonMul.
     */
    @SerializedName("lucky_gift_won_mul_show")
    private val luckyGiftWonMulShow: Int = 0

    /**
     * 幸运礼物收益
     */
    @SerializedName("lucky_gift_won_coins")
    val luckyGiftWonCoins: Int = 0

    /**
     * 展示
     */
    @SerializedName("display_lucky_gift_won_coins")
    val displayLuckyGiftWonCoins: Int = 0

    /**
     * 幸运礼物背景url
     */
    @SerializedName("background_url")
    val backgroundUrl: String? = null

    @SerializedName("background_ani_url")
    val backgroundAniUrl: String? = null

    /**
     * 房间类型
     */
    @SerializedName("room_type")
    val roomType: Int = -1

    /**
     * Prefers the show value divided by 10000, so luckyGiftWonMulShow = 15000 yields 1.5. When the
     * show value is 0 or negative, it falls back to luckyGiftWonMul, so 3 yields 3.0.
     */
    val luckyGiftWonMulf: Float
        get() = if (luckyGiftWonMulShow > 0) luckyGiftWonMulShow / 10000f else luckyGiftWonMul.toFloat()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LuckyGiftCmd) return false

        if (giftId != other.giftId) return false
        if (giftIconUrl != other.giftIconUrl) return false
        if (liveId != other.liveId) return false
        if (anchorUid != other.anchorUid) return false
        // Uses UserProfile.equals, so profiles with the same uid, nickname and avatar URL match
        // even when they are different objects.
        if (userInfo != other.userInfo) return false
        if (luckyGiftWonMul != other.luckyGiftWonMul) return false
        if (luckyGiftWonMulShow != other.luckyGiftWonMulShow) return false
        if (luckyGiftWonCoins != other.luckyGiftWonCoins) return false
        if (displayLuckyGiftWonCoins != other.displayLuckyGiftWonCoins) return false
        if (backgroundUrl != other.backgroundUrl) return false
        if (backgroundAniUrl != other.backgroundAniUrl) return false
        if (roomType != other.roomType) return false

        return true
    }

    override fun hashCode(): Int {
        // Each nullable field adds 0 when null and each Int adds its own value, in both cases
        // after the running result is multiplied by 31.
        var result = giftId?.hashCode() ?: 0
        result = 31 * result + (giftIconUrl?.hashCode() ?: 0)
        result = 31 * result + (liveId?.hashCode() ?: 0)
        result = 31 * result + (anchorUid?.hashCode() ?: 0)
        result = 31 * result + (userInfo?.hashCode() ?: 0)
        result = 31 * result + luckyGiftWonMul
        result = 31 * result + luckyGiftWonMulShow
        result = 31 * result + luckyGiftWonCoins
        result = 31 * result + displayLuckyGiftWonCoins
        result = 31 * result + (backgroundUrl?.hashCode() ?: 0)
        result = 31 * result + (backgroundAniUrl?.hashCode() ?: 0)
        result = 31 * result + roomType
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(AppUtils.decode("LGlmfufticF(=otigtddCIyak"))
        StringFieldAppender.appendString(builder, giftId, ",tUgo nf=licrI")
        StringFieldAppender.appendString(builder, giftIconUrl, ",el=d vIi")
        StringFieldAppender.appendString(builder, liveId, ",hdc=rnaoi U")
        StringFieldAppender.appendString(builder, anchorUid, ",r=Iuof ens")
        // StringBuilder.append writes the profile through UserProfile.toString, or writes the text
        // null when userInfo is absent.
        builder.append(userInfo)
        builder.append(AppUtils.decode(",ktuuflyncMil Go=W"))
        FieldPrinter.appendInt(builder, luckyGiftWonMul, ",ktuwcWSlfhyMuli =Gnoo")
        FieldPrinter.appendInt(builder, luckyGiftWonMulShow, ",kto Gn=iicCysoWnufl")
        FieldPrinter.appendInt(builder, luckyGiftWonCoins, ",puinssctiiko LClfdWy=naGoy")
        FieldPrinter.appendInt(builder, displayLuckyGiftWonCoins, ",kn=gUadcluorbr ")
        StringFieldAppender.appendString(builder, backgroundUrl, ",knm rn=oUciglAdraub")
        StringFieldAppender.appendString(builder, backgroundAniUrl, ",m=Trep oyo")
        return CharFieldHelper.appendIntLast(builder, roomType, ')')
    }
}
