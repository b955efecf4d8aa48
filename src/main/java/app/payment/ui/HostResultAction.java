/*
 * Dispatcher whose only hook, release, shows the host activity's loader when the presenter still
 * has a view and the fragment has a host; onDestroy keeps the inherited behavior.
 */
package app.payment.ui;

import game.events.BaseGameDispatcher;
import ui.base.BaseActivity;

public final class HostResultAction extends BaseGameDispatcher {
    public final PaymentPresenter presenter;
    public HostResultAction(PaymentPresenter presenter) {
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
