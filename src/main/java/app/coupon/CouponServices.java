package app.coupon;

import coupon.CouponRepository;

/**
 * Package-private entry point of the application's component: CouponMapper casts the component to it
 * and reads the CouponRepository. Reached from outside the package only through CouponSource.
 */
interface CouponServices {
    CouponRepository getCouponMapper();
}
