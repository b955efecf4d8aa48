package app.presenter2;

import app.dispatch4.ActivityContext;
import app.identity.Logger;
import app.pay.host.PresenterHost;
import app.util3.AppUtils;

public final class Presenter extends BasePresenter {

    /**
     * The binder must be a PresenterHost; the constructor stores itself in the host's presenter
     * field.
     */
    public Presenter(ActivityContext dispatchManager, Binder2<BasePresenter> binder){
        new Logger.LogTag(AppUtils.unscramble("UeerrePistpn"));
        PresenterHost pay = (PresenterHost) binder;
        pay.presenter = this;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }
}
