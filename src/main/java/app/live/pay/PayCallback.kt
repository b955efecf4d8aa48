package app.live.pay

/**
 * What the pay screen hears from the payment handler it registered with: an order to show the
 * status of (after the store's flow ends or is left), a payment to check again, or an error.
 */
interface PayCallback {
    fun onRetryPay()

    fun onOrderCreated(mOderId: String)

    fun onPayError()
}
