/*
 * TranCallback that accepts no request kind. Each of the four request hooks, and onCancel, turns
 * the call into a failure through reportError with code 6 and a fixed message, while order results
 * are ignored.
 */
package pay.tran;

import android.app.Activity;

import com.renvero.yapsdk.yap.model.TranOdr;

import app.payment2.PaymentListener;
import app.util3.AppUtils;

public final class DefaultTranCallback extends TranCallback {

    public DefaultTranCallback(Activity activity, PaymentListener callback) {
        super(activity, callback);
    }

    @Override
    public void onOrderResult(TranOdr order, TranRequest request) {
    }


    @Override
    public void onSimpleRequest(TranRequest.SimpleTranRequest request) {
        // Only msg reaches reportError; the result of the second unscramble call is discarded.
        final String msg = AppUtils.unscramble("Tdl uop lO e usrmdnopIf irapaerptnshemtttl");
        AppUtils.unscramble("");
        reportError(6, msg);
    }


    @Override
    public void onFullRequest(TranRequest.FullTranRequest request) {
        final String msg = AppUtils.unscramble("Tdl uop oO e uormdnoiIf prapaerptnshnttttl");
        AppUtils.unscramble("");
        reportError(6, msg);
    }

    @Override
    public void onIpuRequest(TranRequest.IpuTranRequest request) {
        final String msg = AppUtils.unscramble("Tdl uop amel rrpenonttpOdsuft uhpt iIar");
        AppUtils.unscramble("");
        reportError(6, msg);
    }

    @Override
    public void onCardRequest(TranRequest.CardTranRequest request) {
        final String msg = AppUtils.unscramble("Tdl uop rIhatorretuame cplrO ddtfnpsatn ");
        AppUtils.unscramble("");
        reportError(6, msg);
    }

    @Override
    public void onCancel() {
        // Cancellation is reported the same way as an unsupported request, with the same code 6,
        // so listeners cannot tell the two apart by code.
        final String msg = AppUtils.unscramble("Tdlctuhf srO ietaopnoitettmv lpIy  rRurttpeadAounlns");
        AppUtils.unscramble("");
        reportError(6, msg);
    }
}
