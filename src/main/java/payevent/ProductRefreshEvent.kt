package payevent

/** Posted when the recharge products have changed; an open recharge dialog loads them again. */
class ProductRefreshEvent
