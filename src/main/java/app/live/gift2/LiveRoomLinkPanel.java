/*
 * Room presenter whose only behaviour is a main-thread EventBus handler for LiveRoomFlagEvent code
 * 16385. The event carries a Boolean, which is logged. When that value is true, the presenter
 * reads the current live id from the room params and starts a liveStatus request through LiveApi.
 * The request runs in the lifecycle owner's scope, and its results go to PublishRequest. Every
 * other lifecycle hook is empty.
 */
package app.live.gift2;

import android.view.View;

import app.call.state.LiveRoomFlagEvent;

import com.normetra.app.live.lib_commons.model.live.LiveChannelInfo;
import com.normetra.app.live.live.base_comm.BaseRoomParams;
import com.normetra.app.live.live.liveroom.data.LiveRoomInfo;
import com.normetra.app.live.diagnostics.LiveEventHandler;



import app.flowstate.FlowHolder;
import app.live.dispatch.ConfigHolderKt;

import app.live2.LiveApi;

import room.presenter.BaseRoomPresenter;

import androidx.lifecycle.LifecycleOwnerKt;


import org.greenrobot.eventbus.Subscribe;

import app.util3.Logger2;
import util.StringCodec;

import org.greenrobot.eventbus.ThreadMode;

@app.events5.Subscribe
public final class LiveRoomLinkPanel extends BaseRoomPresenter {
    @Override
    public final void onAttached() {
    }

    @Override
    public final void bindView(View view) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onAppMainEvent(LiveRoomFlagEvent liveRoomFlagEvent) {
        if (liveRoomFlagEvent.code == 16385) {
            // For this code the payload must be a Boolean: another type throws ClassCastException,
            // and null throws on unboxing.
            boolean booleanValue = (Boolean) liveRoomFlagEvent.data;
            Logger2 logger = Logger2.INSTANCE;
            String unscramble = StringCodec.unscramble(
                    "RhtCoocuroSnraletkeoslCtm");
            LiveEventHandler.appendAndLogBool("nrttteao=swSuk", new StringBuilder(), booleanValue, logger, unscramble);
            if (booleanValue) {
                BaseRoomParams baseRoomParams = getRoomParams();
                LiveChannelInfo liveChannelInfo;
                String liveId;
                // If either the room params or their channel info is missing, liveId stays null
                // and is replaced by a fixed StringCodec value before the request.
                if (baseRoomParams != null && (liveChannelInfo = baseRoomParams.getLiveChannelInfo()) != null) {
                    liveId = liveChannelInfo.getLiveId();
                } else {
                    liveId = null;
                }
                String str = liveId == null ? StringCodec.unscramble("") : liveId;
                FlowHolder asHolder = ConfigHolderKt.toStateHolder(
                        LiveApi.get().liveStatus(str));
                // Each result of the request is delivered to PublishRequest.
                asHolder.getData().observe(null, new PublishRequest(this));
                // Launched in the lifecycle owner's lifecycleScope, so the request is cancelled
                // when that owner is destroyed.
                asHolder.launch(LifecycleOwnerKt.getLifecycleScope(getLifecycleOwner()));
            }
        }
    }

    @Override
    public final void onRelease() {
    }

    @Override
    public final void onRoomInfo(LiveRoomInfo liveRoomInfo) {
    }

    public LiveRoomLinkPanel(View view, androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super(view, lifecycleOwner);
    }
}
