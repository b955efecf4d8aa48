/*
 * Holds the router, the activity (both weakly and directly) and the order for an MTP payment
 * callback; all fields are set once in the constructor.
 */
package app.lifecycle6;

import android.app.Activity;

import com.renvero.yapsdk.yap.model.TranOdr;

import app.pay.channel.PayChannel;
import app.payment.TranRouter;

import java.lang.ref.WeakReference;

public final class MtpPaymentCallback implements PayChannel.Observer2 {

    public final TranRouter owner;
    public final WeakReference activityRef;
    public final Activity activity;
    public final TranOdr order;
    public final int requestCode;

    public MtpPaymentCallback(
            TranRouter owner,
            WeakReference activityRef,
            Activity activity,
            TranOdr order) {
        this.owner = owner;
        this.activityRef = activityRef;
        this.activity = activity;
        this.order = order;
        // The request code is fixed at 153 rather than taken from the caller.
        this.requestCode = 153;
    }

}
