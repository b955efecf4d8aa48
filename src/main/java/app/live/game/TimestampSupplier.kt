/*
 * Supplies LiveGamePanel's expiryTime by reading a long value from an anchor config section. The
 * fixed number 1759248000000L is passed to getLong as the default.
 */
package app.live.game

import app.anchor.util.AnchorConfigHelper
import app.util3.AppUtils

object TimestampSupplier: () -> Long {
    override fun invoke(): Long {
        with(
            AnchorConfigHelper.fetchConfig(
                AppUtils.unscramble("base"),
                AppUtils.unscramble("fiouniogctc_fnn")
            ),
        ) {
            val cb = AppUtils.unscramble("grg_stmkehmadoau_eniiet_no__w")
            return getLong(cb, 1759248000000L)
        }
    }
}
