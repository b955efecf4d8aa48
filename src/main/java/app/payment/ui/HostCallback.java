/*
 * Dispatcher bound to a PaymentPresenter: onDestroy hides the host activity's loader through the
 * fragment, and release shows it again. Both read presenter.view each time, so once onFinished
 * clears it they do nothing.
 */
package app.payment.ui;

import game.events.BaseGameDispatcher;
import ui.base.BaseActivity;

public final class HostCallback extends BaseGameDispatcher {
    public final PaymentPresenter presenter;
    public HostCallback(PaymentPresenter presenter) {
        super(0);
        this.presenter = presenter;
    }

    @Override
    public final void onDestroy() {
        PaymentView view = this.presenter.view;
        if (view != null) {
            ((PaymentFragment) view).notifyHost();
        }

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
