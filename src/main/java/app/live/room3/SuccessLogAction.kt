/*
 * Writes one debug line with the captured boolean between fixed strings under a fixed tag. The
 * Unit argument is ignored.
 */
package app.live.room3

import common.AppUtils
import app.util3.Logger2

class SuccessLogAction(private val success: Boolean) : (Unit) -> Unit {
    override fun invoke(u: Unit) {
        val instance = Logger2
        instance.d(AppUtils.unscramble("xitePrhorn-llsCoP"), AppUtils.unscramble("rtt eoSi=iseappnuPrtOps") + success + AppUtils.unscramble(" ecucsss"))
    }
}
