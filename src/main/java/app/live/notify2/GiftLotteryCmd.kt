/*
 * Describes a gift lottery pushed as a notification command: gift details, a coin amount, count
 * gears, a game id, result icons, a reward, a countdown, a tip and a small-popup flag. Gson fills
 * each field from its annotated key and leaves the initializer value in place for any key the JSON
 * omits. equals and hashCode cover all twelve fields in one fixed order. toString appends the
 * fields in that same order through helpers chosen by field type, then closes with ')'.
 */
package app.live.notify2

import app.camera.dispatch.ListJoiner
import app.coroutine.BooleanAppender
import app.imageload.FieldPrinter
import app.util3.AppUtils
import com.google.gson.annotations.SerializedName
import com.normetra.app.live.msg.nimsdk.customcmd.NotificationCmd
import output.StringFieldPrinter
class GiftLotteryCmd : NotificationCmd() {
    /**
     * The String fields start with whatever AppUtils.unscramble returns rather than null, but a
     * JSON null for the key still replaces that value with null.
     */
    @SerializedName("gift_id")
    val giftId: String? = AppUtils.unscramble("")

    @SerializedName("gift_icon")
    val giftIcon: String? = AppUtils.unscramble("")

    @SerializedName("gift_type")
    val giftType: String? = AppUtils.unscramble("")

    @SerializedName("gift_name")
    val giftName: String? = AppUtils.unscramble("")

    @SerializedName("gift_display_coins")
    val giftDisplayCoins: Int = 0

    /**
     * Both list fields start as empty mutable lists exposed as a read-only List. Gson swaps in its
     * own list, or null, when the key is present.
     */
    @SerializedName("gift_cnt_gear")
    val giftCntGear: List<GameType>? = mutableListOf()

    @SerializedName("game_id")
    val gameId: String? = AppUtils.unscramble("")

    @SerializedName("result_icon_url")
    val resultIconUrl: List<String>? = mutableListOf()

    @SerializedName("reward")
    val reward: Int = 0

    /**
     * giftDisplayCoins, reward and countDown are primitives, so a missing key or a JSON null
     * leaves them at 0.
     */
    @SerializedName("count_down")
    val countDown: Int = 0

    @SerializedName("tip")
    val tip: String? = AppUtils.unscramble("")

    @SerializedName("small_pop_window")
    val smallPopWindow: Boolean = false

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GiftLotteryCmd) return false

        if (giftId != other.giftId) return false
        if (giftIcon != other.giftIcon) return false
        if (giftType != other.giftType) return false
        if (giftName != other.giftName) return false
        if (giftDisplayCoins != other.giftDisplayCoins) return false
        // Lists compare element by element in order, so the same gears in a different order make
        // two commands unequal.
        if (giftCntGear != other.giftCntGear) return false
        if (gameId != other.gameId) return false
        if (resultIconUrl != other.resultIconUrl) return false
        if (reward != other.reward) return false
        if (countDown != other.countDown) return false
        if (tip != other.tip) return false
        if (smallPopWindow != other.smallPopWindow) return false

        return true
    }

    override fun hashCode(): Int {
        var result = giftId?.hashCode() ?: 0
        result = 31 * result + (giftIcon?.hashCode() ?: 0)
        result = 31 * result + (giftType?.hashCode() ?: 0)
        result = 31 * result + (giftName?.hashCode() ?: 0)
        result = 31 * result + giftDisplayCoins
        result = 31 * result + (giftCntGear?.hashCode() ?: 0)
        result = 31 * result + (gameId?.hashCode() ?: 0)
        result = 31 * result + (resultIconUrl?.hashCode() ?: 0)
        result = 31 * result + reward
        result = 31 * result + countDown
        result = 31 * result + (tip?.hashCode() ?: 0)
        // Boolean hashCode is 1231 for true and 1237 for false, so flipping smallPopWindow alone
        // shifts the final result by exactly 6.
        result = 31 * result + smallPopWindow.hashCode()
        return result
    }

    /**
     * Each helper call gets the builder, one field and a text argument. The Boolean helper gets
     * ')' to finish the string and returns it.
     */
    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(AppUtils.unscramble("GirtgdWemteG(aainCmdh=ISffi"))
        StringFieldPrinter.appendString(builder, giftId, ",t=Igno fci")
        StringFieldPrinter.appendString(builder, giftIcon, ",t=Tgep fyi")
        StringFieldPrinter.appendString(builder, giftType, ",t=Ngem fai")
        StringFieldPrinter.appendString(builder, giftName, ",tligsoia=p CiDysfn")
        FieldPrinter.appendIntAndText(builder, giftDisplayCoins, ",tntft o=uisigmLA")
        ListJoiner.appendListAndText(builder, giftCntGear, ",eg=d mIa")
        StringFieldPrinter.appendString(builder, gameId, ",uoL tr=IislltUnsecr")
        ListJoiner.appendListAndText(builder, resultIconUrl, ",ar=d wre")
        FieldPrinter.appendIntAndText(builder, reward, ",nnu=Doctw o")
        FieldPrinter.appendIntAndText(builder, countDown, ",tiiTf=nopgW ")
        StringFieldPrinter.appendString(builder, tip, ",haa wD=SlSiogllosmi")
        return BooleanAppender.appendBooleanAndChar(builder, smallPopWindow, ')')
    }
}
