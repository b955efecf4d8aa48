package app.live.call2;

import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.LifecycleOwner;

import app.data.UserSession;
import app.events2.GameMapperRegistry;
import app.flow.NotifyHub;
import app.gameplay.PrivateRoomStateViewModel;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlinx.coroutines.Job;
import room.presenter.BaseRoomPresenter;

import com.normetra.app.live.lib_commons.model.UserInfo;
import com.normetra.app.live.live.liveroom.data.LiveRoomInfo;

public final class LiveCallViewHolder extends BaseRoomPresenter {

    public final long uid;

    public final UserInfo userInfo;

    /** The GameStateHandler's subscription, ended when the presenter is attached again or released. */
    private Job gameStateJob;

    @Override
    public void onAttached() {
        // A new GameStateHandler is subscribed on the shared fun-game converter each time this
        // presenter is attached, in place of the earlier one.
        if (gameStateJob != null) {
            gameStateJob.cancel(null);
        }
        NotifyHub converter = GameMapperRegistry.beldaFenConverter;
        gameStateJob = converter.subscribe(
                LifecycleOwnerKt.getLifecycleScope(
                        host == null ? null : host
                ),
                new GameStateHandler(this));
    }

    @Override
    public void onRelease() {
        if (gameStateJob != null) {
            gameStateJob.cancel(null);
            gameStateJob = null;
        }
    }

    @Override
    public void onRoomInfo(LiveRoomInfo info) {}

    public PrivateRoomStateViewModel viewModel3;

    /** The presenter's view, which GameStateHandler posts its delayed dismiss on. */
    public final View getRoot() {
        return getView();
    }

    @Override
    public void bindView(View view) {
        // The view model is scoped to host, so holders that share the same host get the same
        // instance.
        ViewModelProvider provider = new ViewModelProvider((host != null) ? host : null);
        viewModel3 = provider.get(PrivateRoomStateViewModel.class);
    }

    public LiveCallViewHolder(View view, LifecycleOwner owner) {
        super(view, owner);
        UserInfo currentUser = UserSession.getUserInfo2();
        userInfo = currentUser;
        // With no current user, uid falls back to 0 and userInfo stays null.
        uid = (currentUser != null) ? currentUser.getUidInt() : 0L;
    }
}
