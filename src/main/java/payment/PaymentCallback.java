package payment;

import com.android.billingclient.api.BillingResult;

/**
 * Callback for payment success, failure and cancellation events (PurchaseManager calls onSuccess
 * when the pay server has taken the purchase).
 */
public interface PaymentCallback {
    void onSuccess(String orderId);

    void onCancel(String orderId);

    void onFailure(BillingResult result, String paymentId);
}
