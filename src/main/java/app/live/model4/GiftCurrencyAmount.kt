/*
 * Holds a gift's currency amounts, filled by Gson from the keys named in @SerializedName. Every
 * parameter has a default, so Kotlin gives the class a no-argument constructor, and keys missing
 * from the JSON keep their defaults.
 */
package app.live.model4

import com.google.gson.annotations.SerializedName
import util.StringDecoder2

data class GiftCurrencyAmount(
        @SerializedName("round_amount")
        val roundAmount: Int = 0,
        @SerializedName("total_amount")
        val totalAmount: Int = 0,
        @SerializedName("currency_icon")
        private val currencyIcon: String? = StringDecoder2.decode(""),
        @SerializedName("currency_type")
        val currencyType: Int = 0) {

    /**
     * Puts a StringDecoder2.decode result before each field value, in declaration order, and
     * closes the text with ')'.
     */
    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(StringDecoder2.decode("Se(dncoA=nnpruftuIiooem"))
        builder.append(roundAmount).append(StringDecoder2.decode(",autm ot=toAnl"))
        builder.append(totalAmount).append(StringDecoder2.decode(",rI nne=yrucocc"))
        builder.append(currencyIcon).append(StringDecoder2.decode(",rT nee=yrucpcy"))
        builder.append(currencyType).append(')')
        return builder.toString()
    }
}
