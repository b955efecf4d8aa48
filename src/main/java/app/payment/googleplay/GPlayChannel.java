/*
 * Implements the payment handler for Google Play transactions. It handles only the SimpleTran
 * option and always reports itself ready. Its transaction callback is a GooglePlayTranHandler
 * built from the activity and the payment callback. isCancelled depends on whether a named class
 * can be loaded, and attach completes at once.
 */
package app.payment.googleplay;

import android.app.Activity;
import android.content.ContextWrapper;

import com.renvero.yapsdk.yap.model.TranOdr;
import com.renvero.yapsdk.yap.model.TranOption;

import app.util3.AppUtils;

import app.pay7.CompletionCallback;

import app.pay5.PaymentHandler;

import pay.tran.TranCallback;

import app.payment2.PaymentHandler.PaymentCallback;

public final class GPlayChannel implements PaymentHandler {

    @Override
    public String getLabel() {
        return TranOdr.TRAN_TYPE.GPLAY;
    }

    @Override
    public boolean isCancelled() {
        // Depends on whether the billing library class is present at runtime
        try {
            // Class.forName also runs the class's static initializer. Only ClassNotFoundException
            // is caught, so any other loading error propagates.
            Class.forName(AppUtils.unscramble("cndll.Bne.iieiindii.Cmbnlt.tgrclliolgaonpia"));
            return true;
        } catch (ClassNotFoundException unused) {
            return false;
        }
    }

    @Override
    public boolean supports(final TranOption tranOption, final String txnOption) {
        // Always false, so this channel is never chosen through supports, only through canHandle.
        return false;
    }

    @Override
    public void reset() {

    }

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public TranCallback createCallback(Activity activity, PaymentCallback paymentCallback) {
        return new GooglePlayTranHandler(activity,paymentCallback);
    }

    @Override
    public boolean canHandle(TranOption tranOption) {
        return tranOption == TranOption.SimpleTran;
    }

    @Override
    public void attach(CompletionCallback callback) {
        callback.complete();
    }

    @Override
    public String[] getPermissions(ContextWrapper context) {
        // Returns null rather than an empty array, unlike the IPU channel, so callers must check
        // for null.
        return null;
    }

    @Override
    public String getTag() {
        return null;
    }
}
