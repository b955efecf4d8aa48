/*
 * Contract a payment handler meets, so callers can ask whether it serves a TranOption and key, get
 * a TranCallback bound to an activity and payment callback, and query its state, tags and needed
 * permissions.
 */
package app.pay5;

import android.app.Activity;
import android.content.ContextWrapper;

import com.renvero.yapsdk.yap.model.TranOption;

import app.payment2.PaymentHandler.PaymentCallback;

import app.pay7.CompletionCallback;

import pay.tran.TranCallback;

public interface PaymentHandler {

    String getLabel();
    boolean isCancelled();
    boolean isReady();
    TranCallback createCallback(Activity activity, PaymentCallback paymentCallback);
    boolean supports(TranOption option, String tranKey);
    void attach(CompletionCallback callback);
    String getTag();
    void reset();
    boolean canHandle(TranOption option);
    String[] getPermissions(ContextWrapper contextWrapper);
}
