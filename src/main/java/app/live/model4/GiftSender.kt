/*
 * Carries a gift sender's profile (uid, avatar, nickname, cash level, age) together with the gift
 * id, icon URL and count, as parsed by Gson from the listed JSON keys. The public properties have
 * private setters, so outside this class the values can only be read. equals, hashCode and
 * toString each cover all eight fields in declaration order.
 */
package app.live.model4

import app.imageload.FieldPrinter
import app.util3.AppUtils
import com.google.gson.annotations.SerializedName
import output.StringFieldPrinter
import pay.CharFieldHelper

class GiftSender {
    @SerializedName("uid")
    var uid: String = AppUtils.decode("")
        private set
    @SerializedName("avatar_url")
    var avatarUrl: String = AppUtils.decode("")
        private set
    @SerializedName("nickname")
    var nickname: String = AppUtils.decode("")
        private set
    @SerializedName("cash_level")
    var cashLevel: Int = 0
        private set
    @SerializedName("age")
    var age: Int = 0
        private set
    /**
     * This field is private with no accessor, yet it still decides equality and hashing, so two
     * senders with different gift ids differ even when every public property matches.
     */
    @SerializedName("gift_id")
    private var giftId: String = AppUtils.decode("")
    @SerializedName("gift_icon_url")
    var giftIconUrl: String = AppUtils.decode("")
        private set
    @SerializedName("gift_nums")
    var giftNums: Int = 0
        private set

    /**
     * Returns false at the first differing field; the Int fields compare by value and the Strings
     * by String equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GiftSender) {
            return false
        }
        if (uid != other.uid) {
            return false
        }
        if (avatarUrl != other.avatarUrl) {
            return false
        }
        if (nickname != other.nickname) {
            return false
        }
        if (cashLevel != other.cashLevel) {
            return false
        }
        if (age != other.age) {
            return false
        }
        if (giftId != other.giftId) {
            return false
        }
        if (giftIconUrl != other.giftIconUrl) {
            return false
        }
        return giftNums == other.giftNums
    }

    override fun hashCode(): Int {
        var result = uid.hashCode()
        result = 31 * result + avatarUrl.hashCode()
        result = 31 * result + nickname.hashCode()
        result = 31 * result + cashLevel.hashCode()
        result = 31 * result + age.hashCode()
        result = 31 * result + giftId.hashCode()
        result = 31 * result + giftIconUrl.hashCode()
        result = 31 * result + giftNums.hashCode()
        return result
    }

    override fun toString(): String {
        // Each helper appends one value next to its label argument. cashLevel and age go through
        // the Int helper and the other fields through the String helper, and the count closes the
        // text with ')'.
        val builder = StringBuilder()
        builder.append(AppUtils.decode("WiceRdl=foir(snaMittoirohluDdchAeeGd"))
        StringFieldPrinter.appendString(builder, uid, ",tla=rvaar U")
        StringFieldPrinter.appendString(builder, avatarUrl, ",k=nnem cai")
        StringFieldPrinter.appendString(builder, nickname, ",hls=eacLe v")
        FieldPrinter.appendInt(builder, cashLevel, ",= gea")
        FieldPrinter.appendInt(builder, age, ",tg=d fIi")
        StringFieldPrinter.appendString(builder, giftId, ",tUgo nf=licrI")
        StringFieldPrinter.appendString(builder, giftIconUrl, ",t=Ngsm fui")
        return CharFieldHelper.appendIntAndClose(builder, giftNums, ')')
    }
}
