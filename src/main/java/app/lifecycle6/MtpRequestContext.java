/*
 * Holds the router, a weak activity reference, the order, a session id, the configuration response
 * and a request code, all set once by the constructor and read directly as public final fields.
 */
package app.lifecycle6;

import com.renvero.yapsdk.yap.model.TranOdr;
import com.renvero.yapsdk.yap.network.response.ConfigResponse;

import app.payment.TranRouter;

import java.lang.ref.WeakReference;

public final class MtpRequestContext {

    public final TranRouter owner;
    public final WeakReference activityRef;
    public final TranOdr order;
    public final String sessionId;
    public final ConfigResponse config;
    public final int requestCode;

    public MtpRequestContext(
            TranRouter owner,
            WeakReference activityRef,
            TranOdr order,
            String sessionId,
            ConfigResponse config,
            int requestCode) {
        this.owner = owner;
        this.activityRef = activityRef;
        this.order = order;
        this.sessionId = sessionId;
        this.config = config;
        // Unlike MtpPaymentCallback, the request code comes from the caller.
        this.requestCode = requestCode;
    }
}
