package payment;

/**
 * Callback for payment failure and cancellation events.
 */
public interface PaymentCallback {
}
