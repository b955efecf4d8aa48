package app.request;

import android.content.Context;

import app.identity.Logger;
import app.network.HttpRequest;
import app.network.RequestParams;

import pay.BaseProvider;

/**
 * Tells the pay server that an order was cancelled, with the checksum that ChecksumRequest gave
 * (app.billing.CancelPayChecksumCallback). The host, path and form fields come in the RequestParams.
 */
public final class CancelNotifyRequest extends HttpRequest<BaseProvider> {
    public static final Logger.LogTag logTag = new Logger.LogTag(CancelNotifyRequest.class.getSimpleName());

    public CancelNotifyRequest(Context context, RequestParams<BaseProvider> params, String tag) {
        super(context, params, tag);
    }

    /** Sends the request; the answer goes to the params' callback. */
    public void send() {
        execute();
    }
}
