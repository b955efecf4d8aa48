/*
 * Completion hook passed to the automatic wallet pay call in buildItems; on completion it only
 * logs an error.
 */
package app.payment.ui;

import app.core3.LogUtils;
import app.pay7.CompletionCallback;
import app.util3.AppUtils;

public final class WalletFailureCallback implements CompletionCallback {

    @Override
    public final void complete() {
        LogUtils.logError(PaymentPresenter.TAG, AppUtils.unscramble("Genneor alir oosg  atyTd"));
    }
}
