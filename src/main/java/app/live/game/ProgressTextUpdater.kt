/*
 * Writes a non-null ExchangeInfo's exchangeRate, formatted by LongFormatter, into the host's
 * specieText, if that view exists.
 */
package app.live.game

import app.live.model4.ExchangeInfo
import app.util.LongFormatter

class ProgressTextUpdater(val host: AnchorSpeciePanel) :
    Function1<ExchangeInfo?, Unit> {
    override fun invoke(p1: ExchangeInfo?) {
        p1?.let {
            host.specieText?.text = LongFormatter.format(it.exchangeRate)
        }
    }
}
