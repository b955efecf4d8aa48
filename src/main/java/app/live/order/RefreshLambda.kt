/*
 * Zero-argument callback that calls PaymentDialog.reportAndDismiss with its held dialog, the same
 * as RefreshFunctionRef.
 */
package app.live.order

class RefreshLambda(
    private val viewModel: PaymentDialog
) : () -> Unit {

    override fun invoke(): Unit {
        PaymentDialog.reportAndDismiss(viewModel)
    }
}
