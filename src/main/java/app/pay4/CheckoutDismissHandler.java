/*
 * Shows the order fragment's loading indicator when this dispatcher is stopped, but only while the
 * presenter still holds a view and that fragment has a listener.
 */
package app.pay4;

import game.events.BaseGameDispatcher;

public final class CheckoutDismissHandler extends BaseGameDispatcher {

    public final CheckoutPresenter presenter;

    public CheckoutDismissHandler(CheckoutPresenter presenter) {
        super(0);
        this.presenter = presenter;
    }

    @Override
    public final void onStop() {
        if (presenter.view != null) {
            if (((OrderFragment) presenter.view).listener != null) {
                ((OrderFragment) presenter.view).listener.showLoading();
            }
        }
    }
}
