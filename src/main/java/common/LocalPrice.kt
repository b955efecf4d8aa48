package common

/**
 * Billing stand-in (the store's billing service is not rebuilt, see the README): the store's local
 * price text of a product, which util.PriceQuery would have fetched. No store answers here, so no
 * product has a local price and the text is empty (the recharge dialog's price view stays blank).
 */
fun localPriceText(productId: Int): String = ""
