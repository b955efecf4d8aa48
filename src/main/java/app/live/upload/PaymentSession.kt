/*
 * Holds a payment session id with an optional receipt and error state.
 */
package app.live.upload

import app.anchor.ShowContent

data class PaymentSession(
    val sessionId: String,
    val receipt: String?,
    val errorState: ShowContent?
)
