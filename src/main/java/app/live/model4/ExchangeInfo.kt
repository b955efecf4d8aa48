/*
 * Carries an exchange rate, instruction lines, a currency code and an icon string that Gson maps
 * from JSON keys. Instances are compared, hashed and printed by all four fields.
 */
package app.live.model4

import app.util3.AppUtils
import com.google.gson.annotations.SerializedName

class ExchangeInfo {
    @SerializedName("specie")
    var exchangeRate: Float = 0.0f
        private set

    /**
     * Starts as an empty list, so an absent key leaves it non-null, though hashCode still maps a
     * null list to 0.
     */
    @SerializedName("instruction")
    private var instructions: List<String>? = ArrayList()

    @SerializedName("specie_currency")
    private val specieCurrency: Int = 0

    @SerializedName("currency_icon")
    private val currencyIcon: String? = ""

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ExchangeInfo) return false

        val that = other
        // Float.compare matches the bit-based Float.hashCode: NaN equals NaN, while 0.0f and -0.0f
        // differ, so equals and hashCode stay consistent.
        if (java.lang.Float.compare(exchangeRate, that.exchangeRate) != 0) return false
        if (instructions != that.instructions) return false
        if (specieCurrency != that.specieCurrency) return false
        if (currencyIcon != that.currencyIcon) return false

        return true
    }

    override fun hashCode(): Int {
        var result = 0
        result = 31 * result + exchangeRate.hashCode()
        result = 31 * result + (instructions?.hashCode() ?: 0)
        result = 31 * result + specieCurrency.hashCode()
        result = 31 * result + (currencyIcon?.hashCode() ?: 0)
        return result
    }

    /**
     * The text joins a label run through AppUtils.unscramble, each field value and a closing
     * parenthesis.
     */
    override fun toString(): String {
        val sb = StringBuilder()
        sb.append(AppUtils.unscramble("Laenp=mi(eeIcGficieeesvpoS"))
        sb.append(exchangeRate)
        sb.append(AppUtils.unscramble(",tiic ts=nnuor"))
        sb.append(instructions).append(",cryer C=upcnseei")
        sb.append(specieCurrency).append(",rI nne=yrucocc")
        sb.append(currencyIcon)
        sb.append(')')
        return sb.toString()
    }
}
