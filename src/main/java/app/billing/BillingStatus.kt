package app.billing

/**
 * The billing step that a PayListener's onOrderStatus or onPayError call reports on: the purchase
 * sync, the acknowledge and consume of a purchase, the product query and the client connection.
 */
enum class BillingStatus {
    SYNC,
    ACKNOWLEDGE,
    CONSUME,
    QUERY,
    CONNECTION;

    /** The name that reports and logs carry for this step. */
    fun tag(): String = name
}
