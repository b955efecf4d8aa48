/*
 * Private-room screen fragment that builds its child fragments and panels and reacts on the main
 * thread to bus events about the call. initViews reports an event, gets the activity-scoped
 * PrivateRoomViewModel and, for the callee role, stamps the prepare time and posts a VideoSlot.
 * initFragments attaches a CallRoomPanel only for anchors with speakerphone on. It then installs
 * the video, chat, call, panel, gift room and room-view fragments, plus a header for interviewees.
 * Each child fragment gets roomParams as a parcelable under one shared key. The two event handlers
 * switch the call panel's release reporting on or off.
 */
package app.live.ui5;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.normetra.app.live.R;
import com.normetra.app.live.data.model.privat.PrivateRoomCallInfo;
import com.normetra.app.live.live.base_comm.BaseRoomParams;
import com.netease.nim.base.common.sound.AVChatSoundPlayer;

import org.greenrobot.eventbus.ThreadMode;

import app.live.room6.PrivateRoomBaseFragment;
import app.call.state.CallEndEvent;
import app.live.call2.LiveCallViewHolder;
import app.util3.AppUtils;
import app.events5.EventBus;
import app.events5.Subscribe;
import app.storage.FragmentUtils;
import app.live.gift2.LiveRoomUtilFragment;
import app.diagnostics.LogConfig2;
import video.VideoEncoderConfigs;
import model.CallRole;
import app.live.privateroom.CallFragment;
import app.live.privateroom.PrivateRoomChatFragment;
import app.live.privateroom.PrivateRoomVideoFragment;
import app.live.privateroom.PrivateRoomView;
import app.live.privateroom.RoomHeaderFragment;
import app.report.Reporter;
import app.live.features.ErrorWrapper;
import app.live.room4.CallRoomPanel;
import app.live.room4.LiveMusicPanel;
import app.live.rtc.VideoSlot;
import app.data.UserSession;

import app.support.CommonHelpers;
import app.gift.send.PrivateRoomViewModel;

@Subscribe
public final class LiveRoomFragment3 extends PrivateRoomBaseFragment {
    public static final int DEFAULT_STATE = 0;
    /**
     * Stays null unless initFragments attached a panel, and both event handlers check for that.
     */
    public CallRoomPanel callWindow;
    /**
     * This field and the fragment fields after it hold the instances that initFragments passes to
     * FragmentUtils.replace.
     */
    public LiveRoomPanelFragment confessionFragment;
    public PrivateRoomView roomView;
    public GiftRoomFragment ktvCenter;
    public CallFragment callFragment;
    /**
     * Obtained through ViewModelProvider on the host activity, so other fragments of that activity
     * that ask for PrivateRoomViewModel share this same instance.
     */
    public PrivateRoomViewModel viewModel;
    /**
     * Set only when CommonHelpers.isInterviewee() is true during initFragments; otherwise it stays
     * null.
     */
    public RoomHeaderFragment headerFragment;
    public PrivateRoomVideoFragment videoFragment;
    public PrivateRoomChatFragment chatFragment;

    /**
     * Delivered on the main thread. It does nothing when no call panel was attached; otherwise the
     * panel reports on release again.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public final void onCallEndEvent(CallEndEvent callEndEvent) {
        CallRoomPanel callRoomPanel = this.callWindow;
        if (callRoomPanel != null) {
            callRoomPanel.setShouldReport(true);
        }
    }

    /**
     * Only error code 4182 turns the panel's release reporting off. Any other code, or a missing
     * call panel, is ignored.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public final void liveRoomEvent(ErrorWrapper errorWrapper) {
        CallRoomPanel callRoomPanel;
        // Because || stops early, the panel is read only when the code is 4182.
        if (errorWrapper.code != 4182 || (callRoomPanel = this.callWindow) == null) {
            return;
        }
        callRoomPanel.setShouldReport(false);
    }

    @Override
    public final void initData() {
        // Stops playback on the shared AVChatSoundPlayer instance.
        AVChatSoundPlayer.instance().stop();
    }

    @Override
    public final void initListeners() {
    }

    @Override
    public final void initOthers() {
    }

    @Override
    public final void initViews() {
        String str = Reporter.defaultLabel;
        Reporter.reportEvent(AppUtils.unscramble("msiwoa_hn"), null, null, null, null, null, null, 126);
        PrivateRoomViewModel privateRoomViewModel = new ViewModelProvider(this.getHostActivity()).get(PrivateRoomViewModel.class);
        this.viewModel = privateRoomViewModel;
        PrivateRoomCallInfo privateRoomCallInfo = privateRoomViewModel.getCallInfo();
        // Missing call info counts as not being the callee, so neither the time stamp nor the
        // VideoSlot event happens.
        if ((privateRoomCallInfo != null ? privateRoomCallInfo.getRole() : null) == CallRole.PRIVATE_ROOM_CALL_ROLE_CALLEE) {
            // The prepare time is stamped with wall-clock milliseconds before the VideoSlot is
            // posted.
            this.viewModel.prepareTimeMs = System.currentTimeMillis();
            EventBus.post(new VideoSlot(AppUtils.unscramble("rn_citti"), 0, null, false, 0, 62));
        }
        String str2 = LogConfig2.primaryId;
        LogConfig2.setIds(null, AppUtils.unscramble("ptoam_vieorr"), 1);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.ovi;
    }

    @Override
    public final void initFragments() {
        // Both conditions must hold: speakerphone enabled and the user is an anchor.
        if (VideoEncoderConfigs.isSpeakerphoneEnabled()) {
            if (UserSession.isAnchor()) {
                // The panel is stored in callWindow before attach runs, so the event handlers can
                // reach it from then on.
                CallRoomPanel callRoomPanel = new CallRoomPanel((ViewGroup) this.rootView, this, AppUtils.unscramble("ptoam_vieorr"), 8);
                this.callWindow = callRoomPanel;
                callRoomPanel.attach();
            }
        }
        BaseRoomParams params = roomParams;
        PrivateRoomVideoFragment privateRoomVideoFragment = new PrivateRoomVideoFragment();
        Bundle bundle = new Bundle();
        // The same argument key is used for the video, chat, call, room-view and header fragments.
        bundle.putParcelable(AppUtils.unscramble("rdoato_am"), params);
        privateRoomVideoFragment.setArguments(bundle);
        this.videoFragment = privateRoomVideoFragment;
        // Each child fragment replaces whatever is in its own container id in the child fragment
        // manager.
        FragmentUtils.replace(getChildFragmentManager(), R.id.ios, this.videoFragment);
        BaseRoomParams params1 = roomParams;
        PrivateRoomChatFragment privateRoomChatFragment = new PrivateRoomChatFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putParcelable(AppUtils.unscramble("rdoato_am"), params1);
        privateRoomChatFragment.setArguments(bundle1);
        this.chatFragment = privateRoomChatFragment;
        FragmentUtils.replace(getChildFragmentManager(), R.id.ioh, this.chatFragment);
        BaseRoomParams params2 = roomParams;
        CallFragment callFragment1 = new CallFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putParcelable(AppUtils.unscramble("rdoato_am"), params2);
        callFragment1.setArguments(bundle2);
        this.callFragment = callFragment1;
        FragmentUtils.replace(getChildFragmentManager(), R.id.inl, this.callFragment);
        // The panel and gift room fragments are built by their factories from roomParams instead
        // of a bundle made here.
        this.confessionFragment = LiveRoomPanelFragment.Factory.newInstance(roomParams);
        FragmentUtils.replace(getChildFragmentManager(), R.id.iof, this.confessionFragment);
        new LiveMusicPanel(this.rootView, this).attach();
        // Only the constructors run for LiveCallViewHolder and LiveRoomUtilFragment; no reference
        // to either is kept.
        new LiveCallViewHolder(this.rootView, this);
        new LiveRoomUtilFragment(this.rootView, this, true);
        this.ktvCenter = GiftRoomFragment.Factory.newInstance(roomParams);
        // The raw id 2131364212 is the container that GiftSendClickListener later finds as a
        // FrameLayout.
        FragmentUtils.replace(getChildFragmentManager(), 2131364212, this.ktvCenter);
        BaseRoomParams params3 = roomParams;
        PrivateRoomView privateRoomView = new PrivateRoomView();
        Bundle bundle3 = new Bundle();
        bundle3.putParcelable(AppUtils.unscramble("rdoato_am"), params3);
        privateRoomView.setArguments(bundle3);
        this.roomView = privateRoomView;
        FragmentUtils.replace(getChildFragmentManager(), R.id.ioq, this.roomView);
        if (CommonHelpers.isInterviewee()) {
            BaseRoomParams params4 = roomParams;
            RoomHeaderFragment roomHeaderFragment = new RoomHeaderFragment();
            Bundle bundle4 = new Bundle();
            bundle4.putParcelable(AppUtils.unscramble("rdoato_am"), params4);
            roomHeaderFragment.setArguments(bundle4);
            this.headerFragment = roomHeaderFragment;
            FragmentUtils.replace(getChildFragmentManager(), R.id.i1v, this.headerFragment);
        }
    }
}
