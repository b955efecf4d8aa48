/*
 * Holds one purchasable product as Gson reads it from JSON, plus local store-price and state
 * fields. Fields without SerializedName map under their own names. Most nullable string getters
 * substitute an AppUtils.unscramble result for null, so reads through them do not return null even
 * when a key was absent. The raw extends string is parsed into a cached ProductExtend on first
 * read. The price-text methods prefer skuPrice with priceAMountMicros, and otherwise fall back to
 * unitSymbol plus the numeric originAmount.
 */
package com.normetra.app.live.lib_commons.services.pay.model

import com.google.gson.annotations.SerializedName
import app.json.GsonHelper
import app.util3.AppUtils
import app.util3.Logger2
import java.io.Serializable
import java.util.Locale

/**
 * Kept open and Serializable so the object can be subclassed and passed through Java
 * serialization; its default constructor lets Gson run the property initializers before filling
 * fields.
 */
open class Product : Serializable {
    @SerializedName("product_id")
    var productId: String? = null
        get() = field ?: AppUtils.unscramble("")
    @SerializedName("id")
    var id = 0
        /**
         * The private setter limits writes to this class and to Gson's reflective field access.
         */
        private set
    var coins = 0
    @SerializedName("sdk_pay_gift_coins")
    var freeCoins = 0
        private set
    @SerializedName("reason")
    var reason: String? = null
        private set
    var extends: String? = null
    // Parsed from the extends JSON on first access and cached
    var productExtend: ProductExtend? = null
        get() {
            var extend = field
            if (extend != null) {
                return extend
            }
            extends?.let { extendString ->
                if (extendString.isNotEmpty()) {
                    field = GsonHelper.fromJson(
                        ProductExtend::class.java,
                        extendString
                    )
                }
            }
            return field
        }
    @SerializedName("pay_amount")
    var payAmount: String? = null
        get() = field ?: AppUtils.unscramble("")
    @SerializedName("origin_amount")
    var originAmount: String? = null
        get() = field ?: AppUtils.unscramble("")
    @SerializedName("mid")
    var mid: String? = null
        get() = field ?: AppUtils.unscramble("")
    var unit: String? = null
        get() = field ?: AppUtils.unscramble("")
    /**
     * Price in millionths of a currency unit, e.g. 4990000 stands for 4.99.
     */
    var priceAMountMicros: Long = 0
    var skuPrice: String? = null
    @SerializedName("unit_symbol")
    var unitSymbol: String? = null
        get() = field ?: AppUtils.unscramble("")
    var label: String? = null
        get() {
            var str = field
            if (str == null) {
                str = AppUtils.unscramble("")
            }
            return str
        }
    var gpUnUsable = false
    var fromCache = false
    /**
     * Unlike the getter fallbacks above, these defaults are applied only at construction, so an
     * explicit JSON null replaces them with null.
     */
    @SerializedName("product_name")
    var productName: String? = AppUtils.unscramble(
        ""
    )
    @SerializedName("card_type")
    var cardType: String? = AppUtils.unscramble(
        ""
    )
    @SerializedName("product_type")
    var productType: String? = AppUtils.unscramble(
        ""
    )
    @SerializedName("coupon_id")
    var couponId: String? = AppUtils.unscramble(
        ""
    )
    @SerializedName("discount")
    var discountPercent: String? = AppUtils.unscramble(
        ""
    )
    @SerializedName("discount_type")
    var discountType = 0
    @SerializedName("cf_rate")
    var cfRate = 0f
    @SerializedName("gift_gems")
    var giftGems = 0
        private set
    @SerializedName("display_gift_gems")
    var displayGiftGems = 0
        private set
    @SerializedName("is_popular")
    var isPopular = false
    @SerializedName("free_call_card_nums")
    var freeCallCardNum = 0
        private set
    @SerializedName("level")
    var level = 0
        private set
    @SerializedName("display_coins")
    var displayCoins = 0
    @SerializedName("split_coins_x")
    var splitCoinsX = 0
    @SerializedName("split_coins_y")
    var splitCoinsY = 0
    @SerializedName("show_cd")
    var showCd = false
    @SerializedName("extra_give_coins")
    var extraGiveCoins = 0
    @SerializedName("extra_give_coins_cd")
    var extraGiveCoinsCd = 0

    /**
     * This is true only for these two exact codes, and any other value, including null, gives
     * false.
     */
    fun isLowPayType(): Boolean {
        return (productType == "1_1800"
                || productType == "1_3600")
    }

    fun vipType(): Boolean {
        return productType == "type_vip"
    }

    fun sevenPayGuide(): Boolean {
        return productType == "2_4050"
    }

    /**
     * skuPrice is returned unchanged when present; otherwise unitSymbol is joined with the
     * normalized origin amount, e.g. "$" and "4.990" give "$4.99".
     */
    fun formatPriceText(): String {
        return skuPrice ?: "$unitSymbol${getOriginPayAmount()}"
    }

    /**
     * Parsing to Double and printing it again normalizes the text, so "5" becomes "5.0"; a null or
     * non-numeric originAmount yields the fallback instead.
     */
    fun getOriginPayAmount(): String {
        val amount = originAmount?.toDoubleOrNull()

        return amount?.toString() ?: AppUtils.unscramble("")
    }

    fun getShortPayAmount(): String {
        return payAmount ?: AppUtils.unscramble("")
    }

    /**
     * This computes a pre-discount price by dividing by discountPercent, e.g. 4990000 micros and
     * "0.5" give 4.99 / 0.5 = 9.98 before formatting. A missing or empty discountPercent returns
     * at once.
     */
    fun formatDiscountAmountText(): String {
        if (discountPercent.isNullOrEmpty()) return AppUtils.unscramble("")
        skuPrice?.let { skuPriceStr ->
            try {
                // Every match of the unscrambled pattern in skuPrice is concatenated to form the
                // currency prefix.
                val currencySymbol =
                    AppUtils.unscramble("[.9]0-^").toRegex()
                        .findAll(skuPriceStr)
                        .map { it.value }.joinToString(
                            AppUtils.unscramble(
                                ""))
                // micros to whole currency units
                val price = priceAMountMicros / 1000000f
                Logger2.d(
                    AppUtils.unscramble("xolgs-h"), AppUtils.unscramble("vainip ucccrrtio psd  de") + currencySymbol + " $price" + " ${discountPercent}"
                )
                // Formatting with the default Locale lets the decimal separator follow the device
                // setting.
                return currencySymbol + AppUtils.unscramble("%.2f").format(Locale.getDefault(), price / (discountPercent?.toFloat() ?: 0.5f))
            } catch (e: Exception) {
                Logger2.d(AppUtils.unscramble("xolgs-h"), AppUtils.unscramble("ft  eomppeoirr drc vrrarac i")+ e)
                // Any exception in the block, such as a non-numeric discountPercent, falls back to
                // the plain price text.
                return formatPriceText()
            }
        }
        val originPayAmount = getOriginPayAmount()
        // With no skuPrice, an empty origin amount gives the symbol alone; past this point
        // discountPercent must parse as a float, because this branch has no try.
        if (originPayAmount.isEmpty()) return "$unitSymbol"
        return "$unitSymbol${
            AppUtils.unscramble("%.2f").format(
                Locale.getDefault(),
                (originPayAmount.toFloat() / (discountPercent?.toFloat() ?: 0.5f))
            )
        }"
    }

    /**
     * This works like the text above but multiplies by the given rate instead of dividing, e.g.
     * 4990000 micros at rate 0.8 gives 3.992 before formatting.
     */
    fun discountFormatPrice(discountRate: Float): String {
        skuPrice?.let { skuPriceStr ->
            try {
                val currencySymbol =
                    AppUtils.unscramble("[.9]0-^").toRegex()
                        .findAll(skuPriceStr)
                        .map { it.value }.joinToString(
                            AppUtils.unscramble(
                                ""))
                // micros to whole currency units
                val price = priceAMountMicros / 1000000f
                Logger2.d(
                    AppUtils.unscramble("xolgs-h"), AppUtils.unscramble(
                        "duriten poc csi")+currencySymbol + " $price" + " ${discountRate}")
                return currencySymbol + AppUtils.unscramble("%.2f").format(
                    Locale.getDefault(),
                    price * discountRate
                )
            } catch (e: Exception) {
                Logger2.d(AppUtils.unscramble("xolgs-h"), AppUtils.unscramble("ftcrrrrme ioep  rao")+e)
                return formatPriceText()
            }
        }
        // When there is no skuPrice, originAmount is used in place of the micros and scaled the
        // same way.
        val originPayAmount = getOriginPayAmount()
        if (originPayAmount.isEmpty()) return "$unitSymbol"
        return "$unitSymbol${
            AppUtils.unscramble("%.2f").format(
                Locale.getDefault(),
                (originPayAmount.toFloat() * discountRate)
            )
        }"
    }

    /**
     * Only a fixed subset of fields is listed; nullable strings are read through their getters, so
     * nulls appear as their fallbacks, and the raw extends text is shown rather than the parsed
     * ProductExtend.
     */
    override fun toString(): String {
        return buildString {
            append(AppUtils.unscramble("Pc=todiru(d"))
            append(id)
            append(AppUtils.unscramble(",ese=orfCn i"))
            append(freeCoins)
            append(AppUtils.unscramble(",sr=n aoe"))
            append(reason)
            append(AppUtils.unscramble(",ddo=crpuI t"))
            append(productId)
            append(AppUtils.unscramble(",e dtxn=es"))
            append(extends)
            append(AppUtils.unscramble(",Aty=oapmn u"))
            append(payAmount)
            append(AppUtils.unscramble(",go nti=mirAnou"))
            append(originAmount)
            append(AppUtils.unscramble(",= idm"))
            append(mid)
            append(AppUtils.unscramble(",ti=un "))
            append(unit)
            append(AppUtils.unscramble(",cuc AM=Mriiestnorop"))
            append(priceAMountMicros)
            append(AppUtils.unscramble(",P=rsec uik"))
            append(skuPrice)
            append(AppUtils.unscramble(",tonbi=myluS "))
            append(unitSymbol)
            append(AppUtils.unscramble(",dapt No=ercmu"))
            append(productName)
            append(AppUtils.unscramble(",t=Ggsm fei"))
            append(giftGems)
            append(AppUtils.unscramble(",pimiGslGseyd at=f"))
            append(displayGiftGems)
            append(AppUtils.unscramble(",eelv= l"))
            append(level)
            append(')')
        }
    }
}
