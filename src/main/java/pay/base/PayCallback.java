/*
 * Contract for a payment provider. It reports whether it can handle a pay method and whether it is
 * loading, starts a purchase flow for an activity, and takes pause, resume, cancel, finish and
 * release calls.
 */
package pay.base;

import android.app.Activity;

import com.base.paysdk.pay.model.PayMethod;
import com.base.paysdk.pay.util.PaymentDispatcher;

import payment.PaymentFlow.PaymentCallbackImpl;

import pay3.PurchaseFlow;

public interface PayCallback {
    boolean canPay(PayMethod data);

    boolean isLoading();

    void onCancel();

    void onFinish();

    void onPause();

    void onResume();

    PurchaseFlow startPay(Activity activity, PaymentCallbackImpl callback);

    void setCallback(PaymentDispatcher.DoneCallback callback);

    void release();
}
