/*
 * Confirm callback for the gift dialog: it reports a send event, stores a flag when the prompt is
 * to be skipped, posts the gift on the event bus and closes the dialog.
 */
package app.live.ui3

import app.events4.EventReporter
import app.events5.EventBus
import app.userdata.StateResult
import app.config3.DefaultConfig

internal class GiftSendConfirmAction(private val owner: GiftSendDialog) : Function1<Boolean, Unit> {
    override fun invoke(noPrompt: Boolean) {
        EventReporter.reportApplyEvent("send")
        val dialog = owner
        // With noPrompt, true is saved under one of two keys, chosen by the dialog's autoSend
        // flag.
        if (noPrompt) {
            EventReporter.reportApplyEvent("no tpormp")
            if (dialog.autoSend) {
                DefaultConfig.store.putValue(true, "k_malytpevlipye__s___t_n")
            } else {
                DefaultConfig.store.putValue(true, "kip__pieeteaevrm_yailoknyy_sad_t_tc")
            }
        }
        // The gift is posted as read from the dialog, which is null when the arguments hold none.
        EventBus.post(StateResult(77848, dialog.gift))
        dialog.dismissAllowingStateLoss()
    }
}
