/*
 * Zero-argument callback that passes its held PaymentDialog to PaymentDialog.reportAndDismiss.
 */
package app.live.order

class RefreshFunctionRef(
    private val receiver: PaymentDialog
) : () -> Unit {

    override fun invoke(): Unit {
        PaymentDialog.reportAndDismiss(receiver)
    }
}
