package StringFieldHelper;

import game.events.BaseGameDispatcher;
import payment.ui.PaymentActivity;

/**
 * PaymentActivity's direct wallet payment: when the pay handler stops, the activity shows loading
 * again, as its own quick-pay handlers do.
 */
public final class WalletCallback extends BaseGameDispatcher {
    private final PaymentActivity activity;

    public WalletCallback(PaymentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final void onStop() {
        activity.showLoading();
    }
}
