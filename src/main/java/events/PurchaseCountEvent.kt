package events

/** Posted on the bus after a payment: how many purchases the user has made in all. */
class PurchaseCountEvent(@JvmField val totalPurchaseTimes: Int)
