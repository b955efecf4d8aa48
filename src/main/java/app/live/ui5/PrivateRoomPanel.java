/*
 * Builds a private room's UI from holder objects attached to the root view. getLayoutId and
 * onPreLoad both branch on isPrivateCallActive. An active call gets its own layout plus
 * permission, toggle, floating-container and room-panel holders. Otherwise it gets a call-button
 * holder, plus a wish-gift follow holder outside interviewee mode. The control bar, overlay,
 * toolbox and game panel are created in both cases. initData inflates an optional stub, and
 * onRoomEvent, delivered on the main thread, routes two command codes to the gift button kept in
 * callPanel.
 */
package app.live.ui5;

import android.view.View;
import android.view.ViewParent;
import android.view.ViewStub;

import app.events5.Subscribe;
import app.live.game.GamePanelFragment;
import app.live.gift2.GiftHeaderHolder;
import app.live.gift2.LiveRoomControlBar;
import app.live.gift2.LiveRoomGiftButton;
import app.live.gift2.LiveRoomOverlay;
import app.live.gift2.WishGiftFollowHolder;
import app.live.event.RoomCmdEvent;
import app.live.model4.MicGiftParams;
import app.live.pk.RoomPanel;
import app.live.room3.CallButtonHolder;
import app.live.room4.FloatingContainerHolder;
import app.live.room4.LiveToolboxPanel;
import app.live.room4.PermissionToggleHolder;
import app.live.room4.ToggleButtonHolder;
import app.live.room6.PrivateRoomBaseFragment;
import app.support.CommonHelpers;
import app.util3.AppUtils;
import app.util3.Logger2;
import com.normetra.app.live.R;
import org.greenrobot.eventbus.ThreadMode;

@Subscribe
public final class PrivateRoomPanel extends PrivateRoomBaseFragment {
    public ViewStub contentStub;
    /**
     * Assigned in onPreLoad and read by onRoomEvent; an event handled before onPreLoad finds it
     * null.
     */
    public LiveRoomGiftButton callPanel;
    @Override
    public final void initViews() {
    }
    @Override
    public final void onPreLoad() {
        // Apart from callPanel, the holders are not kept in fields; each receives the root view
        // and this fragment in its constructor.
        new GiftHeaderHolder(rootView != null ? rootView : rootView, this);
        View root = rootView != null ? rootView : rootView;
        callPanel = new LiveRoomGiftButton(root, this);
        // getLayoutId asks the same question, so both calls must agree, or the holders built for
        // one branch would run against the other branch's layout.
        boolean active = isPrivateCallActive();
        if (active) {
            new PermissionToggleHolder(rootView != null ? rootView : rootView, this);
            new ToggleButtonHolder(rootView != null ? rootView : rootView, this);
            new FloatingContainerHolder(rootView != null ? rootView : rootView, this);
            View roomRoot = rootView != null ? rootView : rootView;
            RoomPanel panel = new RoomPanel(roomRoot, this);
            panel.liveId = AppUtils.unscramble("");
        } else {
            new CallButtonHolder(rootView != null ? rootView : rootView, this);
            if (!CommonHelpers.isInterviewee()) {
                new WishGiftFollowHolder(rootView != null ? rootView : rootView, this);
            }
        }
        new LiveRoomControlBar(rootView != null ? rootView : rootView, this);
        new LiveRoomOverlay(rootView != null ? rootView : rootView, this);
        new LiveToolboxPanel(rootView != null ? rootView : rootView, this);
        GamePanelFragment gamePanel = new GamePanelFragment(rootView != null ? rootView : rootView, this);
        // The game panel is marked as network-connected right after it is created.
        gamePanel.setNetworkConnected(true);
    }
    @Override
    public final int getLayoutId() {
        boolean active = isPrivateCallActive();
        return active ? R.layout.ovp : R.layout.ox0;
    }
    @Override
    public final void initData() {
        View root = rootView != null ? rootView : rootView;
        View view = root.findViewById(R.id.i1c);
        contentStub = (ViewStub) view;
        ViewStub stub = contentStub;
        // A ViewStub keeps a parent only until it is inflated. Checking the parent stops a
        // repeated initData from inflating twice, which ViewStub rejects with
        // IllegalStateException.
        if (stub != null) {
            ViewParent parent = stub.getParent();
            if (parent != null) {
                stub.inflate();
                Logger2.instance.d(AppUtils.unscramble("RoBattneBFomntmmgoort"), AppUtils.unscramble("sooooufhe obaMsliolslTTtm onerwrteS"));
            }
        }
    }
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public final void onRoomEvent(RoomCmdEvent event) {
        Object data = event.data;
        int cmd = event.code;
        // Code 8207 expects a Boolean; any other payload counts as false and goes to updateState.
        // Code 8216 needs MicGiftParams, whose fields are forwarded to sendGift; a missing or
        // mistyped payload returns without effect. All other codes are ignored.
        switch (cmd) {
            case 8207:
                boolean isBoolean = data instanceof Boolean;
                boolean value = isBoolean ? ((Boolean) data).booleanValue() : false;
                LiveRoomGiftButton giftButton = callPanel;
                LiveRoomGiftButton panel = giftButton != null ? giftButton : giftButton;
                LiveRoomGiftButton.updateState(panel, value, 62);
                return;
            case 8216: {
                MicGiftParams giftParams;
                if (data instanceof MicGiftParams) {
                    giftParams = (MicGiftParams) data;
                } else {
                    giftParams = null;
                }
                MicGiftParams params = giftParams;
                if (params == null) {
                    return;
                }
                LiveRoomGiftButton gift2 = callPanel;
                LiveRoomGiftButton panel2 = gift2 != null ? gift2 : gift2;
                panel2.sendGift(params.getAnonymous(), params.getFromType(), params.getGiftName(), params.getGiftIcon(), params.getSender(), params.getComboCount());
                return;
            }
        }
    }
}
