package payment;

import com.android.billingclient.api.BillingResult;

/**
 * Callback for payment failure and cancellation events.
 */
public interface PaymentCallback {
    void onCancel(String orderId);

    void onFailure(BillingResult result, String paymentId);
}
