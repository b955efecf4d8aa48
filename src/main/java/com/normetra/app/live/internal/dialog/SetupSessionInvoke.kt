package com.normetra.app.live.internal.dialog

import app.live.upload.PaymentSession

/**
 * Sets a pending PaymentSessionTask only when the session info has a receipt, and refreshes the
 * dialog's state in both cases.
 */
class SetupSessionInvoke(
    private val session: PaymentSessionDialog,
    private val info: PaymentSession
) : () -> Unit {
    override fun invoke() {
        if (info.receipt != null) {
            // Without a receipt, any earlier pendingTask is left as it was.
            session.pendingTask = PaymentSessionTask(session, info)
        }

        session.refreshState()
    }
}
