/*
 * PayCallback that accepts only the SimplePay method and hands each order to a new PurchaseFlow.
 * Its lifecycle hooks do nothing. setCallback signals completion immediately, and isLoading
 * reports whether a named class can be loaded.
 */
package pay3;

import android.app.Activity;

import com.base.paysdk.pay.model.PayMethod;
import com.base.paysdk.pay.util.PaymentDispatcher;

import app.util3.AppUtils;

import pay.base.PayCallback;

import payment.PaymentFlow;

public final class PayCallbackHandler implements PayCallback {

    @Override
    public boolean canPay(PayMethod followData) {
        return followData == PayMethod.SimplePay;
    }

    @Override
    public PurchaseFlow startPay(Activity activity, PaymentFlow.PaymentCallbackImpl order) {
        return new PurchaseFlow(activity, order);
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {
    }

    @Override
    public void onCancel() {

    }

    @Override
    public boolean isLoading() {
        try {
            // Class.forName also initialises the class when it is found. Only
            // ClassNotFoundException is mapped to false.
            Class.forName(AppUtils.unscramble("cndll.Bne.iieiindii.Cmbnlt.tgrclliolgaonpia"));
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    @Override
    public void release() {

    }

    @Override
    public void setCallback(PaymentDispatcher.DoneCallback callback) {
        callback.onDone();
    }
}
