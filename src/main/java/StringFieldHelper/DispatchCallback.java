package StringFieldHelper;

import com.base.paysdk.pay.util.PaymentDispatcher;

import pay.PayConfigResponse;
import payment.ui.PaymentActivity;

/**
 * PaymentActivity's quick pay with the 1009 wallet, handed straight to that wallet's pay handler:
 * once the handler is done, the activity falls back to the other options of the config.
 */
public final class DispatchCallback implements PaymentDispatcher.DoneCallback {
    private final PaymentActivity activity;
    private final PayConfigResponse configResponse;

    public DispatchCallback(PaymentActivity activity, PayConfigResponse configResponse) {
        this.activity = activity;
        this.configResponse = configResponse;
    }

    @Override
    public void onDone() {
        activity.handleFallback(configResponse);
    }
}
