/*
 * Shows a coin dialog only when the session's errorState has isShowContent true. The dialog gets
 * that state's currentScore and showContent, plus a RefreshAction that calls reloadProfile.
 */
package app.ui3

import pages.live.main.profile.edit.ProfileEditActivity
import app.live.upload.PaymentSession
import com.normetra.app.live.internal.dialog.DialogFactory

class NoticeDialogAction(private val model: ProfileEditActivity):(PaymentSession) -> Unit {
    override fun invoke(n: PaymentSession) {
        if (n.errorState?.isShowContent == true) {
            DialogFactory.createCoinDialog(
                model,
                n.errorState!!.currentScore,
                n.errorState!!.showContent,
                RefreshAction(model)
            ).show()
        }
    }
}
