/*
 * Offers a lazily resolved coupon mapper from CouponServices and a field-by-field copy of
 * CouponDetail into CouponInfo.
 */
package app.coupon

import app.inject.EntryPoints

import app.bridge4.AppHolder

import app.coupon2.CouponDetail

import com.normetra.app.live.repository.repo.coupon.CouponInfo

import com.normetra.lib.ralratia.RalraTia

object CouponMapper {

    /**
     * A bare Lazy, so nothing resolves until a caller reads its value.
     */
    @JvmField
    val lazyMapper = lazy {
        (EntryPoints.get(RalraTia.ServiceLocator.getService(AppHolder::class.java)!!.application, CouponServices::class.java)
            as CouponServices).couponMapper
    }

    @JvmStatic
    fun toCouponInfo(detail: CouponDetail): CouponInfo {
        // Arguments are positional, so their order must match the CouponInfo constructor; both
        // times go through toLong.
        return CouponInfo(
            detail.couponId,
            detail.couponName,
            detail.couponDescription,
            detail.validSeconds,
            detail.countryCode,
            detail.amount,
            detail.currency,
            detail.currencySymbol,
            detail.unknownFields,
            detail.createTime.toLong(),
            detail.expireTime.toLong()
        )
    }
}
