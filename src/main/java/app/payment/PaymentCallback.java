/*
 * Reports a payment's outcome per order id: success, cancellation, or failure with its error.
 */
package app.payment;

import com.renvero.yapsdk.yap.model.TranError;

public interface PaymentCallback {

	public abstract void onSuccess(String orderId);

	public abstract void onCancel(String orderId);

	public abstract void onFailure(TranError error, String orderId);
}
