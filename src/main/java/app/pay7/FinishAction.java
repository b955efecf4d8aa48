/*
 * When run, logs a no-match through ItemSelectionCallback if a listener was given, then records
 * the fallback option via PaymentUtils.openFallback.
 */
package app.pay7;

import android.app.Application;
import android.content.Context;

import app.payment.ui.ItemSelectionCallback;

public final class FinishAction implements CompletionCallback {
    public final PaymentUtils.Listener callback;
    public final Context appContext;

    public FinishAction(Application ctx, ItemSelectionCallback cb) {
        appContext = ctx;
        callback = cb;
    }

    @Override
    public void complete() {
        if (callback != null) {
            ItemSelectionCallback.logNoMatch();
        }
        PaymentUtils.openFallback(appContext);
    }
}
