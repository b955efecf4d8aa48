/*
 * Child fragment added by LiveRoomFragment.initLiveContent that holds the gift button and the room
 * controls. onPreLoad chooses presenters by mode and getLayoutId chooses the matching layout, both
 * by testing isPrivateCallActive. Room command events on the main thread drive the gift button:
 * 8207 calls its updateState with false, and 8216 sends a gift described by MicGiftParams.
 */
package app.live.ui5;

import android.view.View;

import com.normetra.app.live.R;

import app.live.model4.MicGiftParams;
import app.live.room6.PrivateRoomBaseFragment;
import app.live.gift2.LiveRoomGiftButton;
import app.live.gift2.LiveRoomControlBar;
import panel.GiftHeaderView;
import app.live.dialog2.PartyMicPanel;
import app.live.room3.CallButtonHolder;
import app.live.room3.GameGemPanel;
import app.live.event.RoomCmdEvent;
import app.support.CommonHelpers;
import app.events5.Subscribe;


import org.greenrobot.eventbus.ThreadMode;

@Subscribe
public final class RoomContentFragment extends PrivateRoomBaseFragment {
    /**
     * Created first in onPreLoad; both event cases call into it.
     */
    public LiveRoomGiftButton presenter;

    @Override
    public final void onPreLoad() {
        View view = this.rootView;
        if (view == null) view = null;
        this.presenter = new LiveRoomGiftButton(view, this);

        if (isPrivateCallActive()) {
            // 私密通话
            View view1 = this.rootView;
            if (view1 == null) view1 = null;
            new GiftHeaderView(view1, this);
        } else {
            View view2 = this.rootView;
            if (view2 == null) view2 = null;
            new PartyMicPanel(view2, this);

            if (!CommonHelpers.isInterviewee()) {
                View view3 = this.rootView;
                if (view3 == null) view3 = null;
                new GiftHeaderView(view3, this);

                View view4 = this.rootView;
                if (view4 == null) view4 = null;
                new CallButtonHolder(view4, this);
            }
        }

        // The gem panel and control bar are added in both modes.
        View view5 = this.rootView;
        if (view5 == null) view5 = null;
        new GameGemPanel(view5, this);

        View view6 = this.rootView;
        if (view6 == null) view6 = null;
        new LiveRoomControlBar(view6, this);
    }

    @Override
    public final void initViews() {
    }

    @Override
    public final int getLayoutId() {
        // Must stay in step with onPreLoad's branch, since the presenters look up views that exist
        // only in the matching layout.
        return isPrivateCallActive() ? R.layout.ovn : R.layout.ox1;
    }

    @Override
    public final void initData() {
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public final void onRoomEvent(RoomCmdEvent payload) {
        MicGiftParams param2 = null;
        switch (payload.code) {
            case 8207:
                LiveRoomGiftButton presenterTmp = this.presenter;
                if (presenterTmp == null) presenterTmp = null;
                LiveRoomGiftButton.updateState(presenterTmp, false, 63);
                break;
            case 8216: {
                Object payloadTmp = payload.data;
                // A payload that is not MicGiftParams, including null, makes the handler return
                // without sending anything.
                if (payloadTmp instanceof MicGiftParams) param2 = (MicGiftParams) payloadTmp;
                if (param2 == null) return;

                LiveRoomGiftButton presenterTmp2 = this.presenter;
                if (presenterTmp2 == null) presenterTmp2 = null;
                // Six fields are forwarded in this order: anonymous flag, source type, gift name,
                // icon, sender and combo count.
                presenterTmp2.sendGift(param2.getAnonymous(), param2.getFromType(), param2.getGiftName(), param2.getGiftIcon(), param2.getSender(), param2.getComboCount());
                break;
            }
        }
    }
}
