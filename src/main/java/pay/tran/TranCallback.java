/*
 * Base callback that a payment session calls into for each kind of TranRequest, holding the
 * activity and listener it was created with. Subclasses implement the per-request hooks.
 * reportError is the shared failure path, which sends an error through the event reporter, the
 * session status and both listeners.
 */
package pay.tran;

import android.app.Activity;

import com.renvero.yapsdk.yap.model.TranError;
import com.renvero.yapsdk.yap.model.TranOdr;

import app.payment2.PaymentListener;
import app.payment2.PaymentHandler;
import app.payment2.PaymentHandler.PaymentCallback;
import app.pay7.OrderEventReporter;
import app.pay7.OrderEventReporter.ReportInfo;

public abstract class TranCallback {

    /**
     * Not final, so detach can drop the reference.
     */
    public Activity activity;
    public final PaymentListener callback;

    public TranCallback(Activity activity, PaymentListener callback) {
        this.activity = activity;
        this.callback = callback;
    }

    public abstract void onOrderResult(TranOdr order, TranRequest request);

    // Reports the failure and marks the owning session as failed.
    public final void reportError(int errorCode, String errorMsg) {
        // With no listener there is no session to update, so the error is dropped. Otherwise the
        // listener must be a PaymentCallback, or the cast below throws ClassCastException.
        if (callback == null) return;
        TranError error = new TranError(errorCode, errorMsg);
        PaymentCallback payment = (PaymentCallback) callback;
        final PaymentHandler handler = payment.handler;
        OrderEventReporter.reportPaymentFailure(handler.activity,
                handler.order, error, ReportInfo.fromPayment(handler.errorListener),
                handler.errorListener);
        // Status becomes -1 after the event report but before either listener runs, so a listener
        // that reads the status already sees the failed state.
        handler.status = -1;
        if (handler.listener != null && handler.order != null)
            handler.listener.onFailure(error, handler.order.getmOdrId());
        if (handler.errorListener != null)
            handler.errorListener.onError(error.getMsg());
    }

    public abstract void onCardRequest(TranRequest.CardTranRequest request);

    public abstract void onIpuRequest(TranRequest.IpuTranRequest request);


    public abstract void onFullRequest(TranRequest.FullTranRequest request);


    public abstract void onSimpleRequest(TranRequest.SimpleTranRequest request);



    public abstract void onCancel();


    public void detach() {
        this.activity = null;
    }
}
