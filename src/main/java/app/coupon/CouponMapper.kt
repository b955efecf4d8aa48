package app.coupon

import app.inject.EntryPoints

import app.bridge4.AppHolder

import app.coupon2.CouponDetail

import com.normetra.app.live.repository.repo.coupon.CouponInfo

import com.normetra.lib.ralratia.RalraTia

object CouponMapper {

    /**
     * Looked up once; a failed lookup throws and is retried next access.
     */
    @JvmField
    val lazyMapper = lazy {
        (EntryPoints.get(RalraTia.ServiceLocator.getService(AppHolder::class.java)!!.application, CouponServices::class.java)
            as CouponServices).couponMapper
    }

    /**
     * Copies each field unchanged, with no currency or time conversion. A field added to
     * CouponDetail is dropped unless it is also added here.
     */
    @JvmStatic
    fun toCouponInfo(detail: CouponDetail): CouponInfo {
        return CouponInfo(
            couponId = detail.couponId,
            couponName = detail.couponName,
            couponDescription = detail.couponDescription,
            validSeconds = detail.validSeconds,
            countryCode = detail.countryCode,
            amount = detail.amount,
            currency = detail.currency,
            currencySymbol = detail.currencySymbol,
            unknownFields = detail.unknownFields,
            createTime = detail.createTime,
            expireTime = detail.expireTime
        )
    }
}
