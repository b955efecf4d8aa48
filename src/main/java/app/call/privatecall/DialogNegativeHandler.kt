/*
 * Marks the owner as dismissed and logs a purchase event that differs from DialogDismissHandler's
 * only in its second label.
 */
package app.call.privatecall

import android.app.Dialog
import app.util3.AppUtils

class DialogNegativeHandler(
    private val owner: CallCoinPromptFragment,
    private val tag: String
) : Function1<Dialog, Unit> {
        override fun invoke(p1: Dialog) {
                owner.isDismissed = true
                owner.logPurchaseEvent(AppUtils.unscramble("fv__iakelnoil_acaerlagtodei_d"), AppUtils.unscramble("clseo"), tag)
            }
}
