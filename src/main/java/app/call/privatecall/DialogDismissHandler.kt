/*
 * Marks the owner as dismissed, then logs a purchase event carrying this handler's label and the
 * tag.
 */
package app.call.privatecall

import android.app.Dialog
import app.util3.AppUtils

class DialogDismissHandler(
    private val owner: CallCoinPromptFragment,
    private val tag: String
) : Function1<Dialog, Unit> {
        override fun invoke(p1: Dialog) {
                // Setting isDismissed makes ShowDialogAction's next run close its dialog instead
                // of showing one.
                owner.isDismissed = true
                owner.logPurchaseEvent(AppUtils.unscramble("fv__iakelnoil_acaerlagtodei_d"), AppUtils.unscramble("cntnieou"), tag)
            }
}
