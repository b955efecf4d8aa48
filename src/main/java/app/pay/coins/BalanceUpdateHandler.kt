/*
 * Observer callback that writes a new coin balance and bonus into the recharge view's two text
 * fields.
 */
package app.pay.coins

import app.call.BalanceUpdate
import app.util3.AppUtils.Companion.unscramble
import app.util3.Logger2
import com.normetra.app.live.R

class BalanceUpdateHandler(val rechargeView: CoinRechargeView) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        // The cast is unchecked, so any value that is not a BalanceUpdate throws
        // ClassCastException.
        val update = value as BalanceUpdate
        Logger2.log(unscramble("CalIUaPyl"), unscramble("uenrddo at   ap&aesitact"))
        val coins = rechargeView.activity.getString(
            R.string.nr7,
            update.balance.toString()
        )
        rechargeView.coinsText?.text = coins
        // A bonus of zero or less puts a constant in the bonus text instead of formatting
        // R.string.nr3.
        val bonus = if (update.bonus > 0) {
            rechargeView.activity.getString(R.string.nr3, update.bonus.toString())
        } else {
            unscramble("")
        }
        rechargeView.bonusText?.text = bonus
    }
}
