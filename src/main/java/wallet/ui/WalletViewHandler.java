/*
 * Reacts to dispatcher callbacks for the wallet screen through the presenter's view. onReset
 * finishes the WalletActivity and release shows the loading indicator. Both do nothing when the
 * view is null.
 */
package wallet.ui;

import app.sdk.pay.wallet.view.screen.WalletActivity;

import ui.base.BaseActivity;

public final class WalletViewHandler extends game.events.BaseGameDispatcher {

    public final WalletPresenter presenter;

    public WalletViewHandler(WalletPresenter presenter) {
        super(0);
        this.presenter = presenter;
    }

    @Override
    public void onReset() {

        // The view is cast to WalletActivity, so it must be one for this call to succeed.
        if (presenter.view != null) {
            ((WalletActivity) presenter.view).finish();
        }
    }

    @Override
    public void release() {

        // The view is cast to BaseActivity here, so it must extend BaseActivity.
        if (presenter.view != null) {
            ((BaseActivity) presenter.view).showLoading();
        }
    }
}
