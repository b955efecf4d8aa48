/*
 * Hosts a live or private-call room screen and builds its presenters in two phases. onPreLoad
 * wires the parts needed at once: status or PK controls, the chat child fragment, the game panel,
 * the mic list and the rank animation. It then starts initLiveContent immediately or after a
 * remotely configured delay, and the first video frame and event 8201 can also start it. isReady
 * lets the body of initLiveContent run at most once; that body adds the gift and room-content
 * child fragments and the remaining presenters. Room command events, handled on the main thread,
 * hide or show the root view and pass mic mute state to several panels.
 */
package app.live.ui5;

import app.live.call.voice.LiveRoomActivity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;

import com.normetra.app.live.R;
import com.normetra.app.live.live.base_comm.BaseRoomParams;
import com.normetra.app.live.live.liveroom.data.LiveRoomInfo;
import com.normetra.app.live.live.view.LiveRankEnterAnimView;

import liveevent.LiveFirstVideoFrameEvent;
import app.live.dialog2.MicListHolder;
import app.live.game.AnchorSpeciePanel;
import app.live.game.LiveGamePanel;
import app.live.gift2.AnchorPanel;
import app.live.gift2.ConsumeRankHolder;
import app.live.gift2.GameWinSharePresenter;
import app.live.gift2.LiveRoomInfoPanel;
import app.live.gift2.LiveRoomLinkPanel;
import app.live.gift2.LiveRoomOverlay;
import app.live.gift2.LiveRoomPresenter;
import app.live.gift2.LiveRoomRankPanel;
import app.live.gift2.LiveRoomUtilFragment;
import app.live.gift2.LiveUtilPanel;
import app.live.gift2.WinGameDanmakuPanel;
import app.live.gift2.LiveGiftPanel;
import app.live.mic2.QuataTixPresenter;
import app.live.model4.PkRoomState;
import app.live.room3.AnchorTaskPresenter;
import app.live.room3.IntimacyBannerView;
import app.live.room3.LiveRoomStatusHolder;
import app.live.room4.FaceCountdownPresenter;
import app.live.room4.FansRankFragment;
import app.live.room4.FloatingContainerHolder;
import app.live.room4.LiveToolboxPanel;
import app.live.room4.PermissionToggleHolder;
import app.live.room4.PkRoomController;
import app.live.room4.RoomGiftProgressHolder;
import app.live.room4.ToggleButtonHolder;
import room.presenter.BaseRoomPresenter;
import app.live.room6.BaseLiveRoomActivity;
import app.live.room6.PrivateRoomBaseFragment;
import app.gift.send.LiveRoomViewModel;
import app.live.event.RoomCmdEvent;
import app.base.BaseActivity;
import app.base.WindowInsetsHelper;
import app.dispatch2.ActionRunnable;
import app.dispatch4.DispatchRunnable;
import app.events5.Subscribe;

import util.AppUtils;
import app.util3.Logger2;
import app.storage.ActivityUtils;
import app.storage.FragmentUtils;
import app.storage.KvStore;
import app.storage.UiUtils;
import app.anchor.util.AnchorConfigHelper;
import app.live.common.LiveCounters;
import app.camera.dispatch.FieldAppender;
import V2.ErrorDispatcher;

import kotlinx.coroutines.flow.MutableStateFlow;

import org.greenrobot.eventbus.ThreadMode;

@Subscribe
public final class LiveRoomFragment extends PrivateRoomBaseFragment {
    public static final int logLevel = 0;

    /** Builds the fragment with the room params in its arguments, under the key that PrivateRoomBaseFragment reads. */
    public static final class Factory {
        public static LiveRoomFragment newInstance(BaseRoomParams params) {
            LiveRoomFragment fragment = new LiveRoomFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable(AppUtils.unscramble("rdoato_am"), params);
            fragment.setArguments(bundle);
            return fragment;
        }
    }

    /**
     * Last value from event 8206. True hides the rank entry animation and the specie layout, and
     * sets liveViewModel's loadingFlow to false.
     */
    public boolean micMuted;
    public LiveRoomChatFragment bottomFragment;
    /**
     * Kept so event 8206 can reach its rankAnimView.
     */
    public LiveRoomRankPanel rankAnimPresenter;
    /**
     * Set only in private calls by initLiveContent. It stays null in live mode and before loading,
     * and event 8206 then skips the specie layout.
     */
    public AnchorSpeciePanel anchorSpecieView;
    public FrameLayout overlayContainer;
    public ConstraintLayout rootLayout;
    /**
     * Built on overlayContainer in initLiveContent, and only when that container was found. Event
     * 8206 writes its loadingFlow.
     */
    public FansRankFragment liveViewModel;
    public View contentView;
    /**
     * Cached by initData and inflated by initLiveContent. After inflation getParent() returns
     * null, which is what stops a second inflate.
     */
    public ViewStub stubView;
    public GiftRoomFragment giftFragment;
    /**
     * Set on the first initLiveContent call that gets past its early return. Later triggers
     * (timer, first frame, event 8201) then return at once.
     */
    public boolean isReady;
    /**
     * Loading delay in ms, read once per instance from remote config, with 2000 passed to getLong
     * as the fallback. Zero makes onPreLoad load immediately.
     */
    public final long timeoutMs = AnchorConfigHelper.fetchConfig(AppUtils.unscramble("base"), AppUtils.unscramble("fo_nrmuo")).getLong(AppUtils.unscramble("ld__tvati_naediieriyunlo"), 2000L);

    /**
     * Built in onPreLoad and dereferenced by onRoomInfoChanged for PK rooms, so PK room info
     * arriving before onPreLoad would find it null.
     */
    public MicListHolder anchorPresenter;

    public RoomContentFragment roomFragment;

    @Override
    public final void onPreLoad() {
        View view = this.rootView;
        if (view == null) view = null;
        // Root constraint layout that onRoomInfoChanged shows for PK rooms and hides otherwise.
        this.rootLayout = (ConstraintLayout) view.findViewById(R.id.icf);

        View view2 = this.rootView;
        if (view2 == null) view2 = null;
        // May be null if the layout lacks this view; initLiveContent then creates no
        // liveViewModel.
        this.overlayContainer = (FrameLayout) view2.findViewById(R.id.ins);

        if (isPrivateCallActive()) {
            // 私密通话
            View view3 = this.rootView;
            if (view3 == null) view3 = null;
            new PkRoomController(view3, this, (ViewGroup) view3.findViewById(R.id.kpl), true);

            androidx.fragment.app.FragmentActivity hostTmp = this.getHostActivity();
            // FaceCountdownPresenter is anchored on the host activity's root view rather than this
            // fragment's. The cast requires the host to be a BaseActivity, or it throws
            // ClassCastException.
            View view8 = ((BaseActivity) (hostTmp == null ? null : hostTmp)).rootView;
            new FaceCountdownPresenter(view8 == null ? null : view8, this).attach();

            View view6 = this.rootView;
            if (view6 == null) view6 = null;
            new AnchorTaskPresenter(view6, this);

            View view7 = this.rootView;
            if (view7 == null) view7 = null;
            new RoomGiftProgressHolder(view7, this);
        } else {
            // 直播
            View view4 = this.rootView;
            if (view4 == null) view4 = null;
            new LiveRoomStatusHolder(view4, this, R.id.jrh).attach();
        }

        // The chat fragment is added in both modes before the deferred content, so chat is
        // available while initLiveContent waits on its timer or frame.
        this.bottomFragment = LiveRoomChatFragment.Factory.newInstance(this.roomParams);
        FragmentManager manager = this.getChildFragmentManager();
        LiveRoomChatFragment fragmentTmp = this.bottomFragment;
        if (fragmentTmp == null) fragmentTmp = null;
        FragmentUtils.addFragment(manager, R.id.ioh, fragmentTmp);

        View view5 = this.rootView;
        if (view5 == null) view5 = null;
        new LiveGamePanel(view5, this).attach();

        View view6 = this.rootView;
        if (view6 == null) view6 = null;
        // This presenter is not attached or kept here; it is only passed into MicListHolder's
        // constructor.
        QuataTixPresenter presenterTmp2 = new QuataTixPresenter(view6, this, null);
        View view7 = this.rootView;
        if (view7 == null) view7 = null;
        this.anchorPresenter = new MicListHolder(view7, this, false, presenterTmp2);

        // 入场动效
        View view8 = this.rootView;
        if (view8 == null) view8 = null;
        this.rankAnimPresenter = new LiveRoomRankPanel(view8, this);
        long timeoutMsTmp = this.timeoutMs;
        // Worked example: with the config at 0, content loads now. With the fallback 2000, a
        // DispatchRunnable is posted on uiHandler for 2 s later, and whichever trigger arrives
        // first (timer, first frame or event 8201) does the loading while isReady turns the others
        // away.
        if (timeoutMsTmp == 0L) {
            // 立即加载
            this.initLiveContent(AppUtils.unscramble("pedlseyoDat"));
        } else {
            // 延迟加载
            uiHandler.postDelayed(new DispatchRunnable(this, 8), timeoutMsTmp);
        }
        Logger2 logger = Logger2.INSTANCE;
        Logger2.log(AppUtils.unscramble("RaatmmmgGnrFeoeo"), AppUtils.unscramble("iol dIuotoeltiCe intnn=latrDnyraedrisn") + timeoutMsTmp);
    }

    @Override
    public final void initViews() {
    }

    @Override
    public final int getLayoutId() {
        return R.layout.ovx;
    }

    @Override
    public final void initData() {
        boolean privateCall = this.isPrivateCallActive();
        // In a private call the root view starts hidden while LiveCounters.counter is at most 1
        // (the stream has not published); event 8201 shows it again.
        if (privateCall && LiveCounters.counter <= 1) {
            View view = this.rootView;
            if (view == null) view = null;
            UiUtils.setVisibleIfTrue(view, false);
        }

        View view2 = this.rootView;
        if (view2 == null) view2 = null;
        this.stubView = (ViewStub) view2.findViewById(R.id.i1c);

        View view3 = this.rootView;
        if (view3 == null) view3 = null;
        this.contentView = view3.findViewById(R.id.iom);
        // Inset padding is applied only when the layout has the R.id.iom view.
        if (this.contentView != null) WindowInsetsHelper.applyInsetsPadding(this.contentView, true, false, false);
    }

    @Override
    public final void onDestroy() {
        // After super, the host's gift sheet is released, but only when the host is a
        // LiveRoomActivity with a non-null sheet. Any other host is left untouched.
        super.onDestroy();
        LiveGiftPanel sheetTmp;
        androidx.fragment.app.FragmentActivity hostActivityTmp = this.getHostActivity();
        if (hostActivityTmp == null) hostActivityTmp = null;
        BaseLiveRoomActivity baseActivity = hostActivityTmp instanceof LiveRoomActivity ? (LiveRoomActivity) hostActivityTmp : null;
        if (baseActivity != null) {
            sheetTmp = baseActivity.sheet;
            if (sheetTmp == null) sheetTmp = null;
            if (sheetTmp != null) sheetTmp.release();
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public final void onLiveFirstVideoFrameEvent(LiveFirstVideoFrameEvent event) {
        Logger2 logger = Logger2.INSTANCE;
        String tag = AppUtils.unscramble("RaatmmmgGnrFeoeo");
        StringBuilder msg = new StringBuilder();
        msg.append(AppUtils.unscramble("oetoetinidm sviEsLVvrrateisFrFiFn=e"));
        String key = " enayhID=tsail";
        FieldAppender.appendBoolean(msg, event.firstFrame, key);

        // The log message holds the event's firstFrame flag, and the current isReady is passed
        // alongside it.
        ErrorDispatcher.dispatch(msg, isReady, tag);

        // Only an event with firstFrame true can trigger loading; other frames are just logged.
        if (event.firstFrame) initLiveContent(AppUtils.unscramble("LiirvvtFeFeEraioeedVmtsn"));
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public final void onRoomEvent(RoomCmdEvent payload) {
        switch (payload.code) {
            // 8198 hides the root view in every mode.
            case 8198: {
                View view = this.rootView;
                if (view == null) view = null;
                UiUtils.setVisibleIfTrue(view, false);
                break;
            }
            case 8201: {
                // 8201 acts only in a private call. It reveals the root view that initData or 8198
                // hid, then starts loading if that has not happened yet.
                if (isPrivateCallActive()) {
                    View view = this.rootView;
                    if (view == null) view = null;
                    UiUtils.setVisibleIfTrue(view, true);
                    initLiveContent(AppUtils.unscramble("JhSsCuoeslnecinca"));
                }
                break;
            }
            case 8206: {
                LiveRoomViewModel viewModelTmp = null;
                // data must be a Boolean. Another type throws ClassCastException, and null throws
                // NullPointerException on unboxing.
                this.micMuted = Boolean.valueOf(((Boolean) payload.data).booleanValue());
                FansRankFragment liveViewModelTmp = this.liveViewModel;
                if (liveViewModelTmp == null) liveViewModelTmp = null;
                MutableStateFlow fieldTmp = liveViewModelTmp != null ? liveViewModelTmp.loadingFlow : null;
                if (fieldTmp != null) fieldTmp.setValue(!this.micMuted);
                LiveRoomRankPanel rankAnimPresenterTmp = this.rankAnimPresenter;
                if (rankAnimPresenterTmp != null) {
                    LiveRankEnterAnimView enterAnimViewTmp = rankAnimPresenterTmp.rankAnimView;
                    if (enterAnimViewTmp != null) UiUtils.setVisibleIfTrue(enterAnimViewTmp, !this.micMuted);
                }
                LiveRoomViewModel viewModelTmp2 = this.viewModel;
                if (viewModelTmp2 != null) viewModelTmp = viewModelTmp2;
                // In PK state the specie layout is left as it is; otherwise its visibility is
                // recomputed below.
                PkRoomState roomState = viewModelTmp.getUiEvent().getValue();
                if (roomState == null || !roomState.isPkLive()) {
                    // Repeats AnchorSpeciePanel.bindView's flag choice with the mute state in
                    // place of the own-room test. For example, unmuted with the flag true shows
                    // the layout, while muted hides it whatever the flag.
                    AnchorSpeciePanel anchorSpecieViewTmp = this.anchorSpecieView;
                    if (anchorSpecieViewTmp != null) {
                        boolean visible = !this.micMuted;
                        BaseRoomParams roomParamsTmp = anchorSpecieViewTmp.getRoomParams();
                        boolean config = false;
                        if (roomParamsTmp == null || !roomParamsTmp.isRoomTypeTwo()) {
                            BaseRoomParams roomParamsTmp2 = anchorSpecieViewTmp.getRoomParams();
                            if (roomParamsTmp2 != null && roomParamsTmp2.isRoomTypeOne()) {
                                config = KvStore.getBoolean(AppUtils.unscramble("grsm_mm_j_oyooaweeh_nroa"));
                            }
                        } else {
                            config = KvStore.getBoolean(AppUtils.unscramble("p___yaooermors_rnoamwjyht"));
                        }
                        ConstraintLayout rootLayoutTmp = anchorSpecieViewTmp.rootLayout;
                        if (rootLayoutTmp != null) UiUtils.setVisibleIfTrue(rootLayoutTmp, visible && config);
                    }
                }
                break;
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        View view2 = this.rootView;
        if (view2 == null) view2 = null;
        // The view's message queue runs ActionRunnable later, after this call and the current
        // layout work return.
        view2.post(new ActionRunnable(1));
    }

    /**
     * Loads the rest of the room; reason is used only in logs. It is called from onPreLoad
     * (immediately or via the delayed runnable), from the first video frame and from event 8201.
     */
    public final void initLiveContent(String reason) {
        Logger2 logger = Logger2.INSTANCE;
        Logger2.log(AppUtils.unscramble("RaatmmmgGnrFeoeo"), AppUtils.unscramble("dIhlia a=ieeanttDnysIly") + this.isReady + AppUtils.unscramble(" cuor=se") + reason);

        if (this.isFragmentReady()) {
            Logger2.log(AppUtils.unscramble("RaatmmmgGnrFeoeo"), AppUtils.unscramble("dIiea dndydtleiA=s") + this.isAdded() + AppUtils.unscramble(" i=vAytmtic") + this.getHostActivity());
            return;
        }
        // Makes loading idempotent: the first trigger past the readiness check sets the flag, and
        // every later call returns here.
        if (this.isReady) return;
        this.isReady = true;

        View view = this.rootView;
        if (view == null) view = null;
        ConstraintLayout rootConstraintLayout = (ConstraintLayout) view.findViewById(R.id.ioe);
        new AnchorPanel(rootConstraintLayout, this).attach();

        View view2 = this.rootView;
        if (view2 == null) view2 = null;
        new ConsumeRankHolder(view2, this).attach();

        if (!isFragmentReady()) {
            this.giftFragment = GiftRoomFragment.Factory.newInstance(this.roomParams);
            FragmentUtils.addFragment(this.getChildFragmentManager(), R.id.ksz, this.giftFragment);
        }

        // Inflates the stub only on the first pass, while it is still in the hierarchy.
        if (this.stubView != null && this.stubView.getParent() != null) {
            if (this.stubView != null) this.stubView.inflate();
            logger.d(AppUtils.unscramble("RaatmmmgGnrFeoeo"), AppUtils.unscramble("sooooufhe obaMsliolslTTtm onerwrteS"));
        }

        if (!this.isFragmentReady()) {
            BaseRoomParams params = this.roomParams;
            RoomContentFragment fragment = new RoomContentFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable(AppUtils.unscramble("rdoato_am"), params);
            fragment.setArguments(bundle);
            this.roomFragment = fragment;

            FragmentManager manager = this.getChildFragmentManager();
            RoomContentFragment fragmentTmp = this.roomFragment;
            if (fragmentTmp == null) fragmentTmp = null;
            FragmentUtils.addFragment(manager, R.id.inl, fragmentTmp);
        }

        if (overlayContainer != null) {
            liveViewModel = new FansRankFragment(overlayContainer, this);
        }

        View view3 = this.rootView;
        if (view3 == null) view3 = null;
        new LiveRoomInfoPanel(view3, this);

        View view4 = this.rootView;
        if (view4 == null) view4 = null;
        new LiveRoomLinkPanel(view4, this);

        // The specie panel and the permission, floating and toggle holders exist only in private
        // calls, so anchorSpecieView stays null in live mode.
        if (isPrivateCallActive()) {
            View view5 = this.rootView;
            if (view5 == null) view5 = null;
            this.anchorSpecieView = new AnchorSpeciePanel(view5, this);

            View view7 = this.rootView;
            if (view7 == null) view7 = null;
            new PermissionToggleHolder(view7, this);

            View view8 = this.rootView;
            if (view8 == null) view8 = null;
            new FloatingContainerHolder(view8, this);

            View view9 = this.rootView;
            if (view9 == null) view9 = null;
            new ToggleButtonHolder(view9, this);
        }

        // Built in both modes. Like the panels above, these are constructed without attach() and
        // without a kept reference.
        View view6 = this.rootView;
        if (view6 == null) view6 = null;
        new LiveUtilPanel(view6, this);

        View view10 = this.rootView;
        if (view10 == null) view10 = null;
        new LiveRoomOverlay(view10, this);

        View view11 = this.rootView;
        if (view11 == null) view11 = null;
        new LiveToolboxPanel(view11, this);

        View view12 = this.rootView;
        if (view12 == null) view12 = null;
        new LiveRoomUtilFragment(view12, this, true);

        View view13 = this.rootView;
        if (view13 == null) view13 = null;
        new GameWinSharePresenter(view13, this);

        View view14 = this.rootView;
        if (view14 == null) view14 = null;
        new IntimacyBannerView(view14, this);

        View view15 = this.rootView;
        if (view15 == null) view15 = null;
        new LiveRoomPresenter(view15, this);

        View view16 = this.rootView;
        if (view16 == null) view16 = null;
        new WinGameDanmakuPanel(view16, this);
    }

    @Override
    public final void onRoomInfoChanged(LiveRoomInfo info) {
        Logger2 logger = Logger2.INSTANCE;
        logger.d(AppUtils.unscramble("RaatmmmgGnrFeoeo"), AppUtils.unscramble("omCeoodInogfRnna=h") + info);
        if (info.isPkLive()) {
            ConstraintLayout constraintLayoutTmp = this.rootLayout;
            if (constraintLayoutTmp != null) UiUtils.setVisibleIfTrue(constraintLayoutTmp, true);
            BaseRoomPresenter anchorPresenterTmp = this.anchorPresenter;
            if (anchorPresenterTmp == null) anchorPresenterTmp = null;
            anchorPresenterTmp.attach();

            MicListHolder anchorPresenterTmp2 = this.anchorPresenter;
            if (anchorPresenterTmp2 == null) anchorPresenterTmp2 = null;
            View view = this.rootView;
            if (view == null) view = null;
            anchorPresenterTmp2.bindRoom(view, info);
        } else {
            ConstraintLayout constraintLayoutTmp = this.rootLayout;
            if (constraintLayoutTmp != null) UiUtils.setVisibleIfTrue(constraintLayoutTmp, false);
        }
    }

    /** Shows or hides this fragment's root view (RoomActivity shows it again after removing an overlay fragment). */
    public final void setRootVisible(boolean visible) {
        if (this.rootView != null) UiUtils.setVisibleIfTrue(this.rootView, visible);
    }

    /**
     * Returns false only when the fragment is added, not detached, not removing, and
     * ActivityUtils.isAlive reports the host as not alive. Every other state, including not yet
     * added, returns true.
     */
    public final boolean isFragmentReady() {
        if (this.isAdded() && !this.isDetached() && !this.isRemoving()) {
            Handler handlerTmp = ActivityUtils.mainHandler;
            androidx.fragment.app.FragmentActivity hostActivityTmp = this.getHostActivity();
            if (hostActivityTmp == null) hostActivityTmp = null;
            if (!ActivityUtils.isAlive(hostActivityTmp)) {
                return false;
            }
        }
        return true;
    }
}
