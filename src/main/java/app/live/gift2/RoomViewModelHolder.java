/*
 * Room presenter that, in bindView, obtains the RankViewModel scoped to the host activity; room
 * info and release are ignored.
 */
package app.live.gift2;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.LifecycleOwner;

import com.normetra.app.live.live.liveroom.data.LiveRoomInfo;

import room.presenter.BaseRoomPresenter;
import app.gift.send.RankViewModel;

public final class RoomViewModelHolder extends BaseRoomPresenter {
    public boolean visible;
    public RankViewModel rankViewModel;

    @Override // room.presenter.BaseRoomPresenter
    public final void bindView(View view) {
        FragmentActivity activity = this.host;
        if (activity == null) {
            activity = null;
        }
        // ViewModelProvider on the activity returns the existing RankViewModel if one was already
        // created for it, so rebinding does not create another.
        this.rankViewModel = new ViewModelProvider(activity).get(RankViewModel.class);
    }

    @Override // room.presenter.BaseRoomPresenter
    public final void onRoomInfo(LiveRoomInfo liveRoomInfo) {
    }

    @Override // room.presenter.BaseRoomPresenter
    public final void onRelease() {
    }

    public RoomViewModelHolder(View view, LifecycleOwner lifecycleOwner) {
        super(view, lifecycleOwner);
    }
}
