/*
 * Room presenter that, on each room info update, launches RoomInfoFetcher on the IO dispatcher in
 * the lifecycle owner's scope. onRelease clears every pending callback and message on its handler,
 * so tasks the fetcher posted there don't run after release.
 */
package app.live.gift2;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import com.normetra.app.live.live.liveroom.data.LiveRoomInfo;

import kotlinx.coroutines.BuildersKt;
import room.presenter.BaseRoomPresenter;

public final class LiveRoomPresenter extends BaseRoomPresenter {
    /**
     * Bound to the main looper, so tasks posted here from the IO coroutine run on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    public LiveRoomPresenter(View host, LifecycleOwner lifecycleOwner) {
        super(host, lifecycleOwner);
    }

    @Override
    public final void bindView(View view) {
    }

    @Override
    public final void onRelease() {
        this.handler.removeCallbacksAndMessages(null);
    }

    @Override
    public final void onRoomInfo(LiveRoomInfo liveRoomInfo) {
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.getLifecycleOwner()), kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new RoomInfoFetcher(liveRoomInfo, this, null));
    }
}
