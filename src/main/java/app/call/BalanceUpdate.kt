package app.call

/**
 * The coin balance that CoinRechargeView shows (BalanceUpdateHandler): the coins and the bonus
 * coins; the bonus line is shown only when bonus is above zero. durationSec is the call's duration
 * that PayOverlayFragment stamps on the last update when it shows or hides the panel.
 */
class BalanceUpdate(val balance: Long, val bonus: Long) {
    var durationSec: Int? = null
}
