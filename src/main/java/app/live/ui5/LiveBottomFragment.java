/*
 * Builds the bottom control area of a room fragment. getLayoutId picks one of two layouts by
 * whether a private call is active. onPreLoad creates the view holders on rootView and hands
 * rootView to a BaseLiveRoomActivity host, and onDestroyView takes it back. The gift button holder
 * made in onPreLoad is kept in a field, because room events delivered later on the main thread
 * update it or send gifts through it.
 */
package app.live.ui5;

import org.greenrobot.eventbus.Subscribe;
import app.live.dialog2.MicSwitchHolder;
import app.live.dialog2.MuteSoundToggle;
import app.live.dialog2.PartyMicPanel;
import app.live.dialog2.RoomInvitePanel;
import app.live.event.RoomCmdEvent;
import app.live.gift2.GiftEntryPresenter;
import app.live.gift2.LiveRoomControlBar;
import app.live.gift2.LiveRoomGiftButton;
import app.live.gift2.LiveRoomPanelHolder;
import app.live.model4.MicGiftParams;
import app.live.room4.FloatingContainerHolder;
import app.live.room4.ToggleButtonHolder;
import app.live.room6.BaseLiveRoomActivity;
import app.live.room6.PrivateRoomBaseFragment;
import app.support.CommonHelpers;
import app.util3.Logger2;
import app.util3.StringDecoder2;

import com.normetra.app.live.R;

import java.util.ArrayList;

import org.greenrobot.eventbus.ThreadMode;

@app.events5.Subscribe
public final class LiveBottomFragment extends PrivateRoomBaseFragment {

    /**
     * Set in onPreLoad. Event 8216 calls sendGift on this field directly, so that event needs
     * onPreLoad to have run first.
     */
    public LiveRoomGiftButton roomControlView;

    @Override
    public final int getLayoutId() {
        return isPrivateCallActive() ? R.layout.ovo : R.layout.ov2;
    }

    @Override
    public final void initViews() {
    }

    @Override
    public final void initData() {
    }

    @Override
    public final void onPreLoad() {
        roomControlView = new LiveRoomGiftButton(rootView, this);
        new MuteSoundToggle(rootView, this);
        new PartyMicPanel(rootView, this);
        RoomInvitePanel panel = new RoomInvitePanel(rootView, this);
        // The invite panel's dialog list is emptied after construction, so from here it is empty
        // but never null.
        panel.getDialogs().clear();

        new LiveRoomControlBar(rootView, this);
        new MicSwitchHolder(rootView, this);
        new GiftEntryPresenter(rootView, this);
        // Holders by case: a private call gets ToggleButtonHolder and LiveRoomPanelHolder. Outside
        // one, a non-interviewee gets LiveRoomPanelHolder and an interviewee gets neither. Every
        // interviewee also gets FloatingContainerHolder, so an interviewee in a private call gets
        // both the panel holder and the floating holder.
        if (isPrivateCallActive()) {
            new ToggleButtonHolder(rootView, this);
            new LiveRoomPanelHolder(rootView, this);
        } else if (!CommonHelpers.isInterviewee()) {
            new LiveRoomPanelHolder(rootView, this);
        }
        if (CommonHelpers.isInterviewee()) {
            new FloatingContainerHolder(rootView, this, StringDecoder2.decode("v_ypdtrioae"));
        }

        // Only a BaseLiveRoomActivity host is given rootView; a host of any other type is skipped
        // without error.
        BaseLiveRoomActivity hostActivity = this.getHostActivity() instanceof BaseLiveRoomActivity ? (BaseLiveRoomActivity) this.getHostActivity() : null;
        if (hostActivity != null) {
            hostActivity.setBottomRootView(rootView);
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();

        // Clears the reference set in onPreLoad, so the activity no longer points at the destroyed
        // view tree.
        BaseLiveRoomActivity hostActivity = this.getHostActivity() instanceof BaseLiveRoomActivity ? (BaseLiveRoomActivity) this.getHostActivity() : null;
        if (hostActivity != null) {
            hostActivity.setBottomRootView(null);
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Pause and resume only add a debug log around the base behaviour.
        Logger2.INSTANCE.d(StringDecoder2.decode("RaoBatrtFntmmPtoteomgroBny"), StringDecoder2.decode("osuePan"));
    }

    @Override
    public final void onResume() {
        super.onResume();
        Logger2.INSTANCE.d(StringDecoder2.decode("RaoBatrtFntmmPtoteomgroBny"), StringDecoder2.decode("oueRsenm"));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onRoomEvent(RoomCmdEvent roomEvent) {
        switch (roomEvent.code) {
            case 8207:
                LiveRoomGiftButton.updateState(roomControlView, false, 63);
                return;
            case 8216:
                // A payload that is not a MicGiftParams, including null, is ignored. Otherwise its
                // six fields are passed to sendGift in this order.
                MicGiftParams model = roomEvent.data instanceof MicGiftParams ? (MicGiftParams) roomEvent.data : null;
                if (model == null) return;
                roomControlView.sendGift(
                        model.getAnonymous(),
                        model.getFromType(),
                        model.getGiftName(),
                        model.getGiftIcon(),
                        model.getSender(),
                        model.getComboCount());
                return;
            default:
        }
    }
}
