package app.request;

import android.content.Context;

import app.identity.Logger;
import app.network.HttpRequest;
import app.network.RequestParams;

import pay.CurrencyType;

/**
 * The pay SDK's checksum request for an order that the user cancelled
 * (app.billing.PurchaseUpdateListener): its answer carries the checksum that the cancel notify
 * needs. The host and the form fields come in the RequestParams.
 */
public final class ChecksumRequest extends HttpRequest<CurrencyType> {
    public static final Logger.LogTag logTag = new Logger.LogTag(ChecksumRequest.class.getSimpleName());

    public ChecksumRequest(Context context, RequestParams<CurrencyType> params, String tag) {
        super(context, params, tag);
    }

    /** Sends the request; the answer goes to the params' callback. */
    public void send() {
        execute();
    }
}
