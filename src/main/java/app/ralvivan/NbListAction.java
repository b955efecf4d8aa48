/*
 * Dispatcher tied to the net banking list presenter: release shows the loading indicator and
 * onReset closes the screen. Each checks the presenter's view for null first, then casts it to the
 * net banking or base activity.
 */
package app.ralvivan;

import app.pay.netbanking.NetBankingActivity;

import ui.base.BaseActivity;

import game.events.BaseGameDispatcher;

public final class NbListAction extends BaseGameDispatcher {
    public final NbListPresenter presenter;

    public NbListAction(NbListPresenter p) {
        super(0);
        this.presenter = p;
    }

    @Override
    public final void onReset() {
        NbListView v = presenter.view;
        if (v != null) {
            ((NetBankingActivity) v).finish();
        }
    }

    @Override
    public final void release() {
        NbListView v = presenter.view;
        if (v != null) {
            ((BaseActivity) v).showLoading();
        }
    }
}
