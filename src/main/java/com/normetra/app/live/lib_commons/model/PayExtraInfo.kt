package com.normetra.app.live.lib_commons.model

import android.os.Parcelable
import com.normetra.app.live.repository.repo.coupon.CouponInfo
import kotlinx.parcelize.Parcelize

/**
 * What a payment screen is opened with: the coins the user is short of, the coupon to apply, the
 * call it pays for, and the flags that pick the payment window and guides. Every field has a
 * default, so a plain PayExtraInfo() opens the ordinary recharge.
 */
@Parcelize
data class PayExtraInfo(
    var autoPay: Boolean = true,
    var jumpFrom: String? = null,
    /** The coins the user is short of. */
    var coins: Int = 0,
    var windowType: Int = 0,
    var directPay: Boolean = false,
    var isDirectPayAct: Boolean = false,
    var directPayLinkId: String = "",
    var coupon: CouponInfo? = null,
    var haveSecretScene: Boolean = false,
    var isShowSevenPayGuide: Boolean = false,
    var banSevenPay: Boolean = false,
    var showMonthlyPayGuide: Boolean = false,
    var isVipCardRecharge: Boolean = false,
    var cardType: String? = null,
    var ext: String? = null,
    var isPayFromMeetMatchFinish: Boolean = false,
    var isFreeImExhaust: Boolean = false,
    var callTagId: String = "",
    var callChannelId: String = "",
    var needPayInterruptEvent: Boolean = false,
    /** The coupon that the payment applies: the given one, or the valid one found at the start. */
    var couponInfo: CouponInfo? = coupon,
) : Parcelable {
    /** The smallest top-up that covers the shortfall. */
    val price: Int
        get() = coins
}
