package app.coupon;

/**
 * Public face of CouponServices, so that the component outside this package can implement it.
 */
public interface CouponSource extends CouponServices {
}
