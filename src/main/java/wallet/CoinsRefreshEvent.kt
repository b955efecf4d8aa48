package wallet

/** Posted on the bus when a currency other than coins changed, so that wallet views reload; it carries no data. */
class CoinsRefreshEvent
