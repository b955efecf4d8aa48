/*
 * Presenter that, when constructed, casts its binder to PresenterHost and stores itself in that
 * host's presenter field; onDestroy only defers to the base class.
 */
package app.presenter2;

import androidx.appcompat.app.AppCompatActivity;
import app.identity.Logger;
import app.pay.host.PresenterHost;
import app.util3.AppUtils;

public final class Presenter extends BasePresenter {

    public Presenter(AppCompatActivity dispatchManager, Binder2<BasePresenter> binder){
        new Logger.LogTag(AppUtils.unscramble("UeerrePistpn"));
        // The binder must be a PresenterHost, or the cast throws ClassCastException.
        PresenterHost pay = (PresenterHost) binder;
        pay.presenter = this;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }
}
