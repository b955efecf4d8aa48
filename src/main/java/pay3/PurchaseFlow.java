package pay3;

import android.app.Activity;

import app.paysdk.flow.PayHandler;
import app.paysdk.flow.PayHandler2;

import com.android.billingclient.api.BillingClient;
import com.base.paysdk.pay.model.PayOrder;

import payment.PaymentFlow;

/**
 * Stand-in for the wallet plugin's purchase flow (the wallet's pay SDK is not served, and billing
 * is not rebuilt): every step fails the payment with the billing error code, as the activity flow's
 * ActivityPayCallback does, so a payment through it never counts as paid.
 */
public final class PurchaseFlow extends PayHandler {
    private static final String UNAVAILABLE = "wallet payment is not available in this build";

    public PurchaseFlow(Activity activity, PaymentFlow.PaymentCallbackImpl listener) {
        super(activity, listener);
    }

    private void refuse() {
        fail(BillingClient.BillingResponseCode.ERROR, UNAVAILABLE);
    }

    @Override public void onStart() { refuse(); }

    @Override public void onCancel() { refuse(); }

    @Override public void onResult(PayHandler2.SimplePayHandler result) { refuse(); }

    @Override public void onError() { refuse(); }

    @Override public void onClose() { refuse(); }

    @Override public void onPause() { refuse(); }

    @Override public void onResume() { refuse(); }

    @Override public void request(PayOrder order, PayHandler2 session) { refuse(); }
}
