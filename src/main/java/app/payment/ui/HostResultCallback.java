/*
 * Shows the host activity's loader on release, reaching it through presenter.view and the
 * fragment's host field; a null at either step skips the call, and onDestroy is inherited.
 */
package app.payment.ui;

import game.events.BaseGameDispatcher;
import ui.base.BaseActivity;

public final class HostResultCallback extends BaseGameDispatcher {
    public final PaymentPresenter presenter;
    public HostResultCallback(PaymentPresenter presenter) {
        super(0);
        this.presenter = presenter;
    }
    @Override
    public final void release() {
        PaymentView view = this.presenter.view;
        if (view != null) {
            BaseActivity host = ((PaymentFragment) view).host;
            if (host != null) {
                host.showLoading();
            }
        }
    }
}
