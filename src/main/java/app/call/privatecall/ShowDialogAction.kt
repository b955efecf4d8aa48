/*
 * Handles the owner's coin prompt dialog. If a prior close or continue choice set isDismissed, it
 * closes the dialog and clears the flag. Otherwise it builds one secondary text dialog, caches it
 * on the owner and shows it. Both paths log a purchase event with the tag.
 */
package app.call.privatecall

import android.app.Dialog
import androidx.fragment.app.FragmentActivity
import app.storage.ActivityUtils
import app.util3.AppUtils
import com.normetra.app.live.internal.dialog.TextDialogFactory

class ShowDialogAction(
    private val owner: CallCoinPromptFragment,
    private val tag: String,
    private val fragment: FragmentActivity
) : Function1<Dialog, Unit> {
        override fun invoke(p1: Dialog) {
                // The flag is reset after closing, so only the first run after a choice takes this
                // path, and the next run shows the dialog again.
                if (owner.isDismissed) {
                    p1.dismiss()
                    owner.logPurchaseEvent(AppUtils.unscramble("fv___dgias_aefykcpolidaoltaa_le"), AppUtils.unscramble("clseo"), tag)
                    owner.isDismissed = false
                    return
                }
                // The secondary dialog is created only once and reused afterwards; its continue
                // and close handlers both set isDismissed on the owner.
                var flow = owner.secondaryDialog
                if (flow == null) {
                    val message = fragment.getString(com.normetra.app.live.R.string.sdj)
                    val continueHandler = DialogDismissHandler(owner, tag)
                    val closeHandler = DialogNegativeHandler(owner, tag)
                    flow = TextDialogFactory.createTextDialog(fragment, message, continueHandler, closeHandler)
                }
                owner.secondaryDialog = flow
                // The dialog is shown and the show event logged only when it is not already
                // visible and the activity is not detached, so repeated runs do not log duplicate
                // shows.
                if (!flow.isShowing && !ActivityUtils.isDetached(fragment)) {
                    owner.secondaryDialog?.show()
                    owner.logPurchaseEvent(AppUtils.unscramble("fv__iakelnoil_acaerlagtodei_d"), AppUtils.unscramble("show"), tag)
                }
            }
}
