/*
 * Dispatcher bound to a CheckoutPresenter that shows the host activity's loading indicator on stop
 * and hides it on pause.
 */
package app.pay4;

import game.events.BaseGameDispatcher;

public final class OrderStatusListener extends BaseGameDispatcher {

    public final CheckoutPresenter presenter;

    public OrderStatusListener(CheckoutPresenter presenter) {
        super(0);
        this.presenter = presenter;
    }

    @Override
    public final void onStop() {
        // Casts the presenter's view to OrderFragment; nothing happens when the view or its host
        // activity is null.
        if (presenter.view != null) {
            OrderFragment fragment = (OrderFragment) presenter.view;
            if (fragment.listener != null) {
                fragment.listener.showLoading();
            }
        }
    }

    @Override
    public final void onPause() {
        if (presenter.view != null) {
            OrderFragment fragment = (OrderFragment) presenter.view;
            if (fragment.listener != null) {
                fragment.listener.hideLoading();
            }
        }
    }
}
