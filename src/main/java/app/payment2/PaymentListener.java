package app.payment2;

import com.renvero.yapsdk.yap.model.TranError;

/**
 * Told how a payment ended, with the order id: success, cancel, or failure with its error.
 */
public interface PaymentListener extends PaymentCallback {
    void onSuccess(String orderId);

    void onCancel(String orderId);

    void onFailure(TranError error, String orderId);
}
