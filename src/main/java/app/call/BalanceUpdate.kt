package app.call

/**
 * The coin balance that CoinRechargeView shows (BalanceUpdateHandler): the coins and the bonus
 * coins; the bonus line is shown only when bonus is above zero.
 */
class BalanceUpdate(val balance: Long, val bonus: Long)
