/*
 * Reports a failure for every payment callback it overrides. Start, cancel, result, error, close,
 * pause and resume each build a message with AppUtils.unscramble and pass it to fail with code 6,
 * while request ignores the order. PayHandler2's dispatchPayment variants call these callbacks on
 * a flow's tracker when the flow refuses to start, so an instance used as that tracker turns each
 * refusal into a failure.
 */
package app.paysdk.flow;

import android.app.Activity;

import payment.PaymentCallback;
import payment.PaymentFlow;

import com.base.paysdk.pay.model.PayOrder;

import app.util3.AppUtils;

public final class ActivityPayCallback extends PayHandler {

    @Override public final void onStart() {
        String message = AppUtils.unscramble("Pdpeanutp yIhutoepr f  nOttpiedslrlda k eeyrpalom");
        AppUtils.unscramble("");
        fail(6, message);
    }
    @Override public final void onCancel() {
        String message = AppUtils.unscramble("PdpeanutPOm l raetuswy tpyl  rfehpIoeradtbo");
        AppUtils.unscramble("");
        fail(6, message);
    }

    /**
     * dispatchTarget is never read, so the same failure runs whichever handler triggered it.
     */
    @Override public final void onResult(PayHandler2.SimplePayHandler dispatchTarget) {
        String message = AppUtils.unscramble("Pdpeanutpye e psPrtu  aIdtiyhomrlrmsatOof pell");
        AppUtils.unscramble("");
        fail(6, message);
    }

    @Override public final void onError() {
        String message = AppUtils.unscramble("PdpeanutiOm l roetusoy tpnl  rfphpIoeradtto");
        AppUtils.unscramble("");
        fail(6, message);
    }

    @Override public final void onClose() {
        String message = AppUtils.unscramble("PdpAistet oOmcytd uaIteelproR ot uapllnettnfruvyrihs ");
        AppUtils.unscramble("");
        fail(6, message);
    }

    @Override public final void onPause() {
        String message = AppUtils.unscramble("Pdpeanutde e pcOlftrytlpahoam rurtI ords ");
        AppUtils.unscramble("");
        fail(6, message);
    }

    @Override public final void onResume() {
        String message = AppUtils.unscramble("PdpeanutartfoppehlsuIdt muorti reOp y  l");
        AppUtils.unscramble("");
        fail(6, message);
    }

    /**
     * The listener is cast to PaymentFlow.PaymentCallbackImpl, so passing any other
     * PaymentCallback implementation throws ClassCastException here.
     */
    public ActivityPayCallback(Activity activity, PaymentCallback listener) { super(activity, (PaymentFlow.PaymentCallbackImpl) listener); }

    @Override public final void request(PayOrder order, PayHandler2 handler) {}
}
