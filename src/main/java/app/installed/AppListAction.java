/*
 * Dispatcher tied to the installed-app list presenter: release shows the loading indicator and
 * onReset closes the screen. Both read the presenter's view and cast it, so the view must be a
 * ThirdPartyLoginActivity.
 */
package app.installed;

import app.login.third.ThirdPartyLoginActivity;

import ui.base.BaseActivity;

import game.events.BaseGameDispatcher;

public final class AppListAction extends BaseGameDispatcher {
    public final AppListPresenter presenter;


    public AppListAction(AppListPresenter p) {
        super(0);
        this.presenter = p;
    }

    @Override
    public final void onReset() {
        AppListView v = presenter.view;
        ((ThirdPartyLoginActivity) v).finish();
    }

    @Override
    public final void release() {
        AppListView v = presenter.view;
        ((BaseActivity) v).showLoading();
    }
}
