package app.live.call2;

import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.LifecycleOwner;

import app.data.UserSession;
import app.events2.GameMapperRegistry;
import app.flow.NotifyHub;
import app.gameplay.PrivateRoomStateViewModel;
import androidx.lifecycle.LifecycleOwnerKt;
import room.presenter.BaseRoomPresenter;

import com.normetra.app.live.lib_commons.model.UserInfo;
import com.normetra.app.live.live.liveroom.data.LiveRoomInfo;

public final class LiveCallViewHolder extends BaseRoomPresenter {

    public final long uid;

    public final UserInfo userInfo;

    @Override
    public void onAttached() {
        // A new GameStateHandler is subscribed on the shared fun-game converter each time this
        // presenter is attached.
        NotifyHub converter = GameMapperRegistry.beldaFenConverter;
        converter.subscribe(
                LifecycleOwnerKt.getLifecycleScope(
                        host == null ? null : host
                ),
                new GameStateHandler(this));
    }

    @Override
    public void onRelease() {}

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
