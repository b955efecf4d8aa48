/*
 * Builds the room overlay in two stages and keeps it in step with room events. onPreLoad adds the
 * chat child fragment and the anchor or private-call controllers at once. It then either builds
 * the rest immediately or schedules it after delayMillis. initChildFragments does that remaining
 * work at most once, guarded by the initialized flag and by cannotCommit before each child
 * fragment transaction. Events 8198, 8201 and 8206 hide or show the overlay, and 8206 also passes
 * its visibility to the fans-rank overlay's flow and the rank-enter animation. The host activity's
 * type decides which controllers are built and which resources onDestroy releases.
 */
package app.live.ui5;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.base.BaseActivity;
import app.base.WindowInsetsHelper;
import liveevent.LiveFirstVideoFrameEvent;
import app.live.common.LiveCounters;
import app.live.dispatch.CallbackTask;
import app.anchor.util.AnchorConfigHelper;
import org.greenrobot.eventbus.Subscribe;
import beauty.FaceBeautyEvent;
import app.live.event.RoomCmdEvent;
import app.live.gift2.AnchorPanel;
import app.live.gift2.ConsumeRankHolder;
import livetask.AvatarState;
import app.live.gift2.GiftComboHolder;
import app.live.gift2.LiveRoomBannerFragment;
import app.live.gift2.LiveGiftPanel;
import app.live.gift2.LiveRoomGuideHolder;
import app.live.gift2.LiveRoomInfoPanel;
import app.live.gift2.LiveRoomLinkPanel;
import app.live.gift2.LiveRoomNoticePanel;
import app.live.gift2.LiveRoomRankPanel;
import app.live.room4.LiveToolboxPanel;
import app.live.gift2.LiveRoomUtilFragment;
import app.live.gift2.TicketCountdownController;
import app.live.gift3.ComposeHost;
import app.live.gift3.LiveRoomGiftPanel;
import app.live.pk.PkInviteHolder;
import app.live.pk.PkMatchFragment;
import app.live.room3.AnchorTaskPresenter;
import app.live.gift2.IntimacyAnimationHolder;
import app.live.room3.IntimacyBannerView;
import app.live.room3.LiveAnchorView;
import app.live.room3.LiveRewardFragment;
import app.live.room4.FansRankFragment;
import app.live.room4.LinkStatePanel;
import app.live.room4.LiveMusicPanel;
import app.live.room4.LiveRtcBase;
import app.live.room4.PkRoomController;
import app.live.room6.BaseLiveRoomActivity;
import app.live.room6.PrivateRoomBaseFragment;
import V2.ErrorDispatcher;
import app.storage.ActivityUtils;
import app.storage.FragmentUtils;
import app.storage.UiUtils;
import app.support.CommonHelpers;
import app.textutil.BuilderAppends;
import app.util3.Logger2;
import app.util3.StringDecoder2;

import com.normetra.app.live.R;
import com.normetra.app.live.live.base_comm.BaseRoomParams;
import com.normetra.app.live.live.liveroom.data.LiveRoomInfo;
import com.normetra.app.live.live.view.LiveRankEnterAnimView;

import app.live.call.voice.LiveRoomActivity;
import app.live.call.video.RoomActivity;

import kotlinx.coroutines.flow.MutableStateFlow;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Main live-room overlay. Light parts are built in onPreLoad. The heavier child fragments and
 * panels are built once by initChildFragments, which is reached from onPreLoad, from an 8201 event
 * during a private call, or from a LiveFirstVideoFrameEvent with firstFrame set.
 */
@app.events5.Subscribe
public final class LiveRoomFragment2 extends PrivateRoomBaseFragment {

    /**
     * These three views are looked up in initViews. Event 8206 toggles rootLayout, and
     * FansRankFragment is built on containerLayout.
     */
    public ConstraintLayout rootLayout;
    public View contentView;
    public FrameLayout containerLayout;
    /**
     * Read once, when the fragment is constructed, from AnchorConfigHelper, with 2000 passed as
     * getLong's fallback. A value of 0 makes onPreLoad build the child fragments straight away.
     */
    public final long delayMillis = AnchorConfigHelper.fetchConfig(StringDecoder2.decode("base"), StringDecoder2.decode("fo_nrmuo")).getLong(StringDecoder2.decode("ld__tvati_naediieriyunlo"), 2000L);

    /**
     * Each of these three children is set only if cannotCommit was false at its add in
     * initChildFragments, so any of them can stay null.
     */
    public GiftRoomFragment bottomFragment;
    public PrivateRoomPanel sideFragment;
    public LiveRoomPanelFragment rankFragment;
    public LiveRoomChatFragment roomPanelFragment;

    public FansRankFragment overlayController;

    /**
     * Set to true right after the cannotCommit check. The delayed callback, event 8201 and the
     * first-frame event can all call initChildFragments, but only the first call that finds the
     * fragment attached builds anything.
     */
    public boolean initialized;

    /**
     * Holds the last value received with event 8206; true means the overlay is hidden.
     */
    public boolean hidden;

    /**
     * Built in onPreLoad. Event 8206 shows or hides its rankAnimView together with the overlay.
     */
    public LiveRoomRankPanel rankEnterController;

    @Override
    public final int getLayoutId() {
        return R.layout.ov0;
    }

    @Override
    public final void onPreLoad() {
        Logger2.log(StringDecoder2.decode("donm-agRFtiqaMmrnoe"), StringDecoder2.decode("iol tneaCrnorlttsirst"));

        // In a private call the host is cast to RoomActivity, so a private call hosted by any
        // other activity throws ClassCastException here.
        if (!isPrivateCallActive()) {
            // Outside a private call, the anchor view goes on the host activity's root view, not
            // on this fragment's.
            new LiveAnchorView(((BaseActivity) getHostActivity()).rootView, this);
        } else {
            RoomActivity soloActivity = (RoomActivity) getHostActivity();
            // The activity's container is filled from the activity's own root view before
            // PkRoomController receives it.
            soloActivity.container = (ViewGroup) soloActivity.rootView.findViewById(R.id.l17);
            new PkRoomController(rootView, this, soloActivity.container, false).attach();
            new LiveMusicPanel(((BaseActivity) getHostActivity()).rootView, this).attach();
        }

        rankEnterController = new LiveRoomRankPanel(rootView, this);

        roomPanelFragment = LiveRoomChatFragment.Factory.newInstance(roomParams);
        // The chat fragment is added here, ahead of the delay and independent of it, so it exists
        // even if initChildFragments never runs.
        FragmentUtils.addFragment(getChildFragmentManager(), R.id.ioh, roomPanelFragment);

        new PkInviteHolder(rootView, this);

        // Example: with the 2000 ms fallback, a CallbackTask is posted to uiHandler and runs two
        // seconds later. A configured 0 skips the handler entirely.
        if (delayMillis == 0L) {
            this.initChildFragments(StringDecoder2.decode("pedlseyoDat"));
        } else {
            uiHandler.postDelayed(new CallbackTask(this, 8), delayMillis);
        }
        Logger2.log(StringDecoder2.decode("donm-agRFtiqaMmrnoe"), StringDecoder2.decode("iol dIuotoeltiCe intnn=latrDnyraedrisn") + delayMillis);
    }

    @Override
    public final void initViews() {
        containerLayout = rootView.findViewById(R.id.ins);
        rootLayout = rootView.findViewById(R.id.ioe);
        contentView = rootView.findViewById(R.id.iom);
    }

    @Override
    public final void initData() {
        // In a private call whose stream has not published yet (LiveCounters below 2), the overlay
        // starts hidden. The 8201 event that follows the publish shows it again.
        if (isPrivateCallActive() && LiveCounters.counter <= 1) {
            UiUtils.setVisible(rootView, false);
        }
        // The inset padding goes on contentView, which initViews finds, so initViews must have run
        // before this.
        WindowInsetsHelper.applyInsetsPadding(contentView, true, false, false);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        Logger2.log(StringDecoder2.decode("donm-agRFtiqaMmrnoe"), StringDecoder2.decode("otDyonsre"));

        // Only a LiveRoomActivity's gift panel (its gift effects) is released here; other hosts skip this.
        BaseLiveRoomActivity partyActivity = getHostActivity() instanceof LiveRoomActivity ? (LiveRoomActivity) getHostActivity() : null;
        if (partyActivity != null) {
            LiveGiftPanel effectPlayer = partyActivity.sheet;
            if (effectPlayer != null) {
                effectPlayer.release();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onFaceBeauty(FaceBeautyEvent event) {
        throw null;
    }

    @Override
    public final void onRoomInfoChanged(LiveRoomInfo info) {
        Logger2.INSTANCE.d(StringDecoder2.decode("donm-agRFtiqaMmrnoe"), StringDecoder2.decode("omCeoodInogfRnna=h") + info);
    }

    /**
     * The event argument only labels the log entry; every trigger takes the same path.
     */
    public final void initChildFragments(String event) {
        Logger2.log(StringDecoder2.decode("donm-agRFtiqaMmrnoe"), StringDecoder2.decode("dIhlia a=ieeanttDnysIly") + initialized + StringDecoder2.decode(" cuor=se") + event);

        // Returning here leaves initialized false, so a later trigger can still build the children
        // once the fragment is attached.
        if (cannotCommit()) {
            Logger2.log(StringDecoder2.decode("donm-agRFtiqaMmrnoe"), StringDecoder2.decode("dIiea dndydtleiA=s") + isAdded() + StringDecoder2.decode(" i=vAytmtic") + getHostActivity());
            return;
        }

        if (initialized) return;
        initialized = true;

        // The anchor's panel on the room's top layout, as the type-0 room has it: the room's title and the follow button.
        new AnchorPanel((ConstraintLayout) rootView.findViewById(R.id.ioe), this).attach();
        new LiveRoomBannerFragment(rootView, this).attach();
        // The ticket countdown is attached to the activity's root view rather than this
        // fragment's.
        new TicketCountdownController(((BaseActivity) getHostActivity()).rootView, this).attach();
        new ConsumeRankHolder(rootView, this).attach();

        // Each child fragment add is guarded on its own. One skipped here is never retried,
        // because initialized is already true.
        if (!cannotCommit()) {
            bottomFragment = GiftRoomFragment.Factory.newInstance(roomParams);
            FragmentUtils.addFragment(getChildFragmentManager(), R.id.ndh, bottomFragment);
        }

        if (!cannotCommit()) {
            BaseRoomParams params = this.roomParams;
            PrivateRoomPanel panel = new PrivateRoomPanel();
            Bundle bundle = new Bundle();
            // The arguments are built by hand with the same key the Factory uses. Unlike the
            // Factory, this stores roomParams even when it is null.
            bundle.putParcelable(StringDecoder2.decode("rdoato_am"), params);
            panel.setArguments(bundle);
            sideFragment = panel;
            FragmentUtils.addFragment(getChildFragmentManager(), R.id.inl, sideFragment);
        }

        if (!cannotCommit()) {
            rankFragment = LiveRoomPanelFragment.Factory.newInstance(roomParams);
            FragmentUtils.addFragment(getChildFragmentManager(), R.id.iof, rankFragment);
        }

        // The 8206 handling reads loadingFlow from this and skips it while this is still null.
        overlayController = new FansRankFragment(containerLayout, this);

        new LiveRoomInfoPanel(rootView, this);
        new LiveRoomNoticePanel(rootView, this);
        new LiveRoomLinkPanel(rootView, this);

        // Outside a private call, this sets up the intimacy animation (on view iok, and only while
        // commits are allowed) and the gift combos. Inside one, it sets up the avatar and
        // link-state panels.
        if (!isPrivateCallActive()) {
            if (!cannotCommit()) {
                new IntimacyAnimationHolder(rootView.findViewById(R.id.iok), this);
            }
            new GiftComboHolder(rootView, this);
        } else {
            new AvatarState(rootView, this);
            new LinkStatePanel(rootView, this);
        }

        new PkMatchFragment(rootView, this);

        new LiveRewardFragment(rootView, this);

        new LiveRoomUtilFragment(rootView, this, true);

        // Controllers for interviewees only; LiveRtcBase is initialised explicitly after it is
        // constructed.
        if (CommonHelpers.isInterviewee()) {
            new AnchorTaskPresenter(rootView, this);
            new LiveRtcBase(rootView, this).init();
        }

        new IntimacyBannerView(rootView, this);

        new LiveToolboxPanel(rootView, this);

        new LiveRoomGiftPanel(rootView, this);

        // ComposeHost receives the host activity, the LiveSolo drag state and the ComposeView kbl
        // from this layout.
        new ComposeHost(rootView, this, getHostActivity(), ComposeHost.DragState.LiveSolo, (ComposeView) rootView.findViewById(R.id.kbl));

        new LiveRoomGuideHolder(rootView, this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onRoomEvent(RoomCmdEvent roomEvent) {
        switch (roomEvent.code) {
            // 8198 hides the whole overlay root. In this class, only 8201 during a private call
            // shows it again.
            case 8198:
                UiUtils.setVisible(rootView, false);
                return;
            case 8201:
                // Outside a private call, 8201 is ignored. Inside one, it shows the overlay that
                // initData hid and builds the children if that has not happened yet.
                if (isPrivateCallActive()) {
                    UiUtils.setVisible(rootView, true);
                    this.initChildFragments(StringDecoder2.decode("JhSsCuoeslnecinca"));
                    return;
                }
                return;
            case 8206:
                // The payload must be a non-null Boolean: null fails unboxing and any other type
                // fails the cast. Example: true makes rootLayout INVISIBLE, pushes false into
                // loadingFlow and hides the rank-enter animation; false reverses all three.
                this.hidden = (Boolean) roomEvent.data;
                // INVISIBLE keeps rootLayout's space in the layout. ZERO is 0, the value of
                // View.VISIBLE.
                this.rootLayout.setVisibility(hidden ? View.INVISIBLE : ZERO);

                MutableStateFlow<Boolean> visibleFlow = overlayController != null ? overlayController.loadingFlow : null;
                if (visibleFlow != null) {
                    visibleFlow.setValue(!hidden);
                }

                if (rankEnterController != null) {
                    LiveRankEnterAnimView enterAnimView = rankEnterController.rankAnimView;
                    if (enterAnimView != null) {
                        UiUtils.setVisible(enterAnimView, !this.hidden);
                    }
                }
                return;
            default:
        }
    }

    // True when the fragment or its activity can no longer take child fragment transactions.
    public final boolean cannotCommit() {
        boolean b = false;
        if (!isAdded() || isDetached() || isRemoving()){
            return true;
        }
        // The host activity is checked only after the fragment's own state passes; a destroyed
        // activity also blocks commits.
        if (ActivityUtils.isDestroyed(getHostActivity())) {
            b=true;
        }
        return b;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onLiveFirstVideoFrameEvent(LiveFirstVideoFrameEvent event) {
        String tag = StringDecoder2.decode("donm-agRFtiqaMmrnoe");
        StringBuilder builder = new StringBuilder();
        builder.append(StringDecoder2.decode("oetoetinidm sviEsLVvrrateisFrFiFn=e"));
        // Only an event with firstFrame set triggers the build. The flag and initialized are
        // logged either way.
        boolean liveStatus = event.firstFrame;
        BuilderAppends.appendWithSuffix(builder, liveStatus, " enayhID=tsail");
        ErrorDispatcher.appendAndLog(builder, initialized, tag);

        if (liveStatus) {
            initChildFragments(StringDecoder2.decode("LiirvvtFeFeEraioeedVmtsn"));
        }
    }

    public static final class Factory {
        public static LiveRoomFragment2 newInstance(BaseRoomParams param) {
            LiveRoomFragment2 fragment = new LiveRoomFragment2();
            Bundle args = new Bundle();
            // A null param leaves the bundle empty, but the arguments are still set, so the
            // fragment gets a non-null arguments bundle.
            if (param != null) {
                args.putParcelable(StringDecoder2.decode("rdoato_am"), param);
            }
            fragment.setArguments(args);
            Logger2.log(StringDecoder2.decode("donm-agRFtiqaMmrnoe"), StringDecoder2.decode("RaataoFntMmei oemrgrcdne"));
            return fragment;
        }
    }

    /**
     * Set to 0 in the static block; event 8206 uses it as the visible state for rootLayout.
     */
    public static final int ZERO;

    static {
        ZERO = 0;
    }
}
