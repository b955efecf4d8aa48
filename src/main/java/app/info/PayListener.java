/*
 * Receives pay outcomes: success, cancel, error, or a Play Billing result with a message.
 */
package app.info;

import com.android.billingclient.api.BillingResult;

public interface PayListener {

  void onSuccess(String message, String info);

  void onCancel(String message);

  void onError(String error);

  void onBillingResult(BillingResult payResult, String errorMessage);
}
