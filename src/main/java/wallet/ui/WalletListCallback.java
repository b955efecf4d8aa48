/*
 * Routes the outcome of the wallet-list request into WalletPresenter. A non-empty list is stored
 * and built into adapter rows, followed by setLoadState(1, false). A null response, a null list,
 * an empty list or an error is logged and followed by setLoadState(2, true).
 */
package wallet.ui;

import com.renvero.yapsdk.yap.network.response.WaltsListResponse;

import app.util3.AppUtils;

import app.core3.LogUtils;

import app.http2.Callback2;

public final class WalletListCallback implements Callback2<WaltsListResponse> {

    public final WalletPresenter presenter;

    public WalletListCallback(WalletPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(WaltsListResponse response) {
        WalletPresenter presenter = this.presenter;
        // A null response, a null list and an empty list all take the failure branch.
        if (response != null
                && response.getAllList() != null
                && response.getAllList().size() != 0) {
            presenter.allWalts = response.getAllList();
            presenter.buildAdapterList();
            presenter.setLoadState(1, false);
        } else {
            LogUtils.logError(presenter.logTag,
                    AppUtils.unscramble("w  aillltstsuln"));
            presenter.setLoadState(2, true);
        }
    }

    @Override
    public void onError(Exception error) {
        WalletPresenter presenter = this.presenter;
        LogUtils.logError(presenter.logTag,
                AppUtils.unscramble("opFrRsuea:enlnoi se") + (error != null ? error.getMessage() : AppUtils.unscramble("null")));
        presenter.setLoadState(2, true);
    }
}
