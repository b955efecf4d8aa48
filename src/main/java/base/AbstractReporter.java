/*
 * Gives subclasses one way to report a failed payment to the listener they set.
 */
package base;

import android.app.Activity;

import com.renvero.yapsdk.yap.model.TranError;

import app.payment2.PaymentCallback;
import app.payment2.PaymentListener;

public abstract class AbstractReporter {
    public Activity activity;
    public Object listener;

    public final void reportError(String msg, String channel) {
        // The listener must be a PaymentCallback that is also a PaymentListener, or a cast throws;
        // a null listener means nothing is reported, otherwise the failure goes out with error
        // code 6 and the channel.
        PaymentCallback callback = (PaymentCallback) this.listener;
        if (callback != null) {
            TranError tranError = new TranError(6, msg);
            PaymentListener paymentListener = (PaymentListener) callback;
            paymentListener.onFailure(tranError, channel);
        }
    }
}
