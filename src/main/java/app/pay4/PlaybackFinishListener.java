/*
 * Dispatcher bound to a CheckoutPresenter that, on stop, shows the loading indicator of the
 * OrderFragment's host activity.
 */
package app.pay4;

import game.events.BaseGameDispatcher;

public final class PlaybackFinishListener extends BaseGameDispatcher {

    public final CheckoutPresenter presenter;

    public PlaybackFinishListener( CheckoutPresenter presenter) {
        super(0);
        this.presenter = presenter;
    }

    @Override
    public final void onStop() {
        // Nothing happens when the view or its host activity is null.
        if (presenter.view != null) {
            OrderFragment fragment = (OrderFragment) presenter.view;
            if (fragment.listener != null) {
                fragment.listener.showLoading();
            }
        }
    }
}
