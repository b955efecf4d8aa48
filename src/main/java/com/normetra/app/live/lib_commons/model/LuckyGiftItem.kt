/*
 * Describes one lucky-gift win for a target user, filled by Gson from the snake_case keys and
 * passed between Android components as a Parcelable. The custom equals and hashCode both cover all
 * seven constructor fields, so two items match only when every field matches. writeToParcel and
 * the nested Creator must stay in step: fields are written and read back in the same order, first
 * the nullable target uid and then six ints. CREATOR exposes that Creator to the Android parcel
 * framework.
 */
package com.normetra.app.live.lib_commons.model

import android.os.Parcel
import android.os.Parcelable
import charfmt.IntCharAppender
import com.google.gson.annotations.SerializedName
import app.util3.HashHelper
import app.format.IntFieldAppender
import StringFieldHelper.StringFieldAppender
import app.util3.AppUtils

data class LuckyGiftItem(
    @SerializedName("target_uid")
    var targetUid: String? = null,
    @SerializedName("lucky_gift_won_mul")
    var luckyGiftWonMul: Int = 0,
    @SerializedName("lucky_gift_won_mul_show")
    val luckyGiftWonMulShow: Int = 0,
    @SerializedName("lucky_gift_won_coins")
    var luckyGiftWonCoins: Int = 0,
    @SerializedName("display_lucky_gift_won_coins")
    var displayLuckyGiftWonCoins: Int = 0,
    @SerializedName("lucky_gift_won_type")
    var luckyGiftWonType: Int = 0,
    @SerializedName("lucky_gift_won_msg_type")
    var luckyGiftWonMsgType: Int = 0
) : Parcelable {

    override fun hashCode(): Int {
        // A null targetUid hashes as 0 under Kotlin's nullable hashCode, so items without a target
        // still hash. Each later field is folded in through HashHelper together with the running
        // result and 31.
        var result = targetUid.hashCode() * 31
        result = HashHelper.combineInt(luckyGiftWonMul, result, 31)
        result = HashHelper.combineInt(luckyGiftWonMulShow, result, 31)
        result = HashHelper.combineInt(luckyGiftWonCoins, result, 31)
        result = HashHelper.combineInt(displayLuckyGiftWonCoins, result, 31)
        result = HashHelper.combineInt(luckyGiftWonType, result, 31)
        return luckyGiftWonMsgType.hashCode() + result
    }

    override fun toString(): String {
        val result = StringBuilder().append(AppUtils.unscramble("LGtaUcttiymtiru(keeIg=fd"))
        StringFieldAppender.appendStringAndText(result, targetUid, ",ktuuflyncMil Go=W")
        IntFieldAppender.appendIntAndText(result, luckyGiftWonMul, ",ktuwcWSlfhyMuli =Gnoo")
        IntFieldAppender.appendIntAndText(result, luckyGiftWonMulShow, ",kto Gn=iicCysoWnufl")
        IntFieldAppender.appendIntAndText(result, luckyGiftWonCoins, ",puinssctiiko LClfdWy=naGoy")
        IntFieldAppender.appendIntAndText(result, displayLuckyGiftWonCoins, ",ktyliTuW=f nGyoecp")
        IntFieldAppender.appendIntAndText(result, luckyGiftWonType, ",ktsecWTlfyyMugi =Gnpo")
        return IntCharAppender.appendIntAndChar(result, luckyGiftWonMsgType, ')')
    }

    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        if (other !is LuckyGiftItem)
            return false
        val typedOther = other
        if (targetUid != typedOther.targetUid)
            return false
        if (luckyGiftWonMul != typedOther.luckyGiftWonMul)
            return false
        if (luckyGiftWonMulShow != typedOther.luckyGiftWonMulShow)
            return false
        if (luckyGiftWonCoins != typedOther.luckyGiftWonCoins)
            return false
        if (displayLuckyGiftWonCoins != typedOther.displayLuckyGiftWonCoins)
            return false
        if (luckyGiftWonType != typedOther.luckyGiftWonType)
            return false
        return luckyGiftWonMsgType == typedOther.luckyGiftWonMsgType
    }

    /**
     * Returns 0 because only strings and ints are written, with no file descriptors.
     */
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // This write order is the parcel format. Adding, removing or reordering a write needs the
        // same change in createFromParcel, or every later field is read into the wrong property.
        dest.writeString(targetUid)
        dest.writeInt(luckyGiftWonMul)
        dest.writeInt(luckyGiftWonMulShow)
        dest.writeInt(luckyGiftWonCoins)
        dest.writeInt(displayLuckyGiftWonCoins)
        dest.writeInt(luckyGiftWonType)
        dest.writeInt(luckyGiftWonMsgType)
    }

    class Creator : Parcelable.Creator<LuckyGiftItem> {
        /**
         * Reads the fields in the exact write order; readString gives back null when null was
         * written, so targetUid stays nullable.
         */
        override fun createFromParcel(source: Parcel): LuckyGiftItem = LuckyGiftItem(
            targetUid = source.readString(),
            luckyGiftWonMul = source.readInt(),
            luckyGiftWonMulShow = source.readInt(),
            luckyGiftWonCoins = source.readInt(),
            displayLuckyGiftWonCoins = source.readInt(),
            luckyGiftWonType = source.readInt(),
            luckyGiftWonMsgType = source.readInt()
        )

        /**
         * Returns an all-null array of the requested size, as the Creator contract expects.
         */
        override fun newArray(size: Int): Array<LuckyGiftItem?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LuckyGiftItem> = Creator()
    }
}
