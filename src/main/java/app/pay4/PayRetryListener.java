/*
 * Payment SDK done callback that only logs a scrambled error message under CheckoutPresenter's log
 * tag.
 */
package app.pay4;

import app.identity.Logger;
import app.util3.AppUtils;
import com.base.paysdk.pay.util.PaymentDispatcher;

public final class PayRetryListener implements PaymentDispatcher.DoneCallback {

    @Override
    public final void onDone() {
        Logger.error(CheckoutPresenter.logTag, AppUtils.unscramble("Geitdlsro ePog yoyana "));
    }
}
