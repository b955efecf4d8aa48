/*
 * Presenter that, during construction, installs itself as the presenter of its holder, which must
 * be a PresenterOwner. Only onDestroy is usable; getTag, onCreate, onStart, onResume and onStop
 * throw UnsupportedOperationException.
 */
package ui.presenter;

import app.ui.host.page.view.owner.PresenterOwner;

import app.identity.Logger;

import app.util3.AppUtils;

import androidx.appcompat.app.AppCompatActivity;

public final class ActivityPresenter extends Presenter {

    public ActivityPresenter(AppCompatActivity context, PresenterHolder<Presenter> holder) {
        new Logger.LogTag(AppUtils.unscramble("NnPntneBrrgesikeeat"));
        // A holder that is not a PresenterOwner makes this cast throw ClassCastException, so
        // construction fails before anything is installed.
        PresenterOwner owner = (PresenterOwner) holder;
        owner.presenter = this;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    // 以下方法不受支持
    @Override
    public String getTag() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void onCreate() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void onStart() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void onResume() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void onStop() {
        throw new UnsupportedOperationException();
    }
}
