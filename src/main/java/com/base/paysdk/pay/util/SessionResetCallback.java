package com.base.paysdk.pay.util;

import android.content.Context;

/**
 * The checkout's restore of the 1009 wallet (CheckoutPresenter), which goes straight to that
 * wallet's pay handler instead of listing it: once the handler is done, no option is left to
 * restore, so the listener is told the restore failed (its own log line, nothing more).
 */
public final class SessionResetCallback implements PaymentDispatcher.DoneCallback {
    public final Context context;
    public final PaySessionUtil.PayCallback listener;

    public SessionResetCallback(Context context, PaySessionUtil.PayCallback listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onDone() {
        listener.onFailed();
    }
}
