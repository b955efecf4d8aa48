package pay4

/**
 * What a product request sends: the tracking fields, the request type, the coupon and the
 * window that asked for the products.
 */
class PayRequest(
    val extraParams: PayExtraParams = PayExtraParams(),
    @JvmField val requestType: Int = 0,
    var couponId: String? = null,
    var hasCoupon: Boolean = false,
    var windowType: Int = 0,
    var enabled: Boolean = false,
    var productId: String = "",
    var userStatus: Int = 0,
    /** Set by a window that wants the product list asked for again rather than reused. */
    var refresh: Boolean = false,
)
