/*
 * Close callback for the gift dialog: it reports an apply event, then dismisses even if the
 * fragment's state is already saved.
 */
package app.live.ui3

import app.events4.EventReporter

internal class GiftSendCloseAction(private val owner: GiftSendDialog) : Function0<Unit> {
    override fun invoke() {
        EventReporter.reportApplyEvent("clseo")
        owner.dismissAllowingStateLoss()
    }
}
