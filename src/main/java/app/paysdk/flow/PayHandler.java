/*
 * Base for payment handlers that hold an activity and a callback, and that report failure by
 * turning an error code and message into a billing result sent through the callback's payment
 * flow. Subclasses supply the lifecycle and request hooks. detach drops the activity reference,
 * while the callback stays fixed for the handler's life.
 */
package app.paysdk.flow;

import android.app.Activity;

import com.android.billingclient.api.BillingResult;
import com.base.paysdk.pay.model.PayOrder;
import com.base.paysdk.pay.util.PayRequests;

import payment.PaymentCallback;
import payment.PaymentFlow;
import payment.PaymentFlow.PaymentCallbackImpl;

public abstract class PayHandler {
    
    public Activity activity;
    public final PaymentCallback listener;

    public PayHandler(Activity activity, PaymentCallbackImpl listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * With no callback this returns at once. Otherwise the flow's status becomes -1 after the
     * channel launch. The flow's listener is told only when both the listener and the order exist,
     * and the session gets the message only when it is non-null.
     */
    public final void fail(int code, String message) {
        PaymentCallback cb = listener;
        if (cb == null) {
            return;
        }
        BillingResult result = BillingResult.newBuilder().setResponseCode(code).setDebugMessage(message).build();
        // The cast matches the constructor, whose parameter type is PaymentCallbackImpl, and
        // listener is final and set nowhere else.
        PaymentFlow flow = ((PaymentCallbackImpl) cb).flow;
        PayRequests.launchPaymentWithChannel(flow.activity, flow.order, result,
                PayRequests.PayChannel.fromPayMethod(flow.session),
                flow.session);
        flow.status = -1;
        if (flow.listener != null && flow.order != null) {
            flow.listener.onBillingResult(result, flow.order.getOrderId());
        }
        if (flow.session != null) {
            flow.session.onSystemMessage(message);
        }
    }

    public void detach() {
        activity = null;
    }

    public abstract void onCancel();
    public abstract void onStart();
    public abstract void onResult(PayHandler2.SimplePayHandler result);
    public abstract void onClose();
    public abstract void request(PayOrder order, PayHandler2 session);
    public abstract void onPause();
    public abstract void onResume();
    public abstract void onError();
}
