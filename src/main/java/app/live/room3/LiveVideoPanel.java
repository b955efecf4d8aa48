/*
 * Room presenter that shows remote RTC video in a main container and a remote container, both
 * inflated from a view stub. bindViews inflates the stub once and posts a MicMagicRunnable. Once
 * the overlay has a height, that runnable calls setPanelHeight, which sizes both containers to 39%
 * of it. refreshVideo then renders the anchor's stream in the main container, and the given remote
 * uid's stream goes in the remote container. clearPanels empties and hides the containers, both on
 * release and when PK state reports not live with a non-zero target. In picture-in-picture mode
 * rendering is skipped and event 4148 is posted instead.
 */
package app.live.room3;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.fragment.app.FragmentActivity;

import com.normetra.app.live.R;
import com.normetra.app.live.lib_commons.model.live.AnchorInfo;
import com.normetra.app.live.live.base_comm.BaseRoomParams;
import com.normetra.app.live.live.liveroom.data.LiveRoomInfo;

import app.events5.EventBus;
import app.events5.Subscribe;
import app.live.features.ErrorWrapper;
import app.camera.dispatch.ListJoiner;
import app.live.dispatch.DiagnosticsInitializer;
import app.live.model4.PkRoomState;
import app.live.rtc.RtcManager;
import app.storage.UiUtils;
import app.util3.AppUtils;
import app.util3.Logger2;

import org.greenrobot.eventbus.ThreadMode;

import room.presenter.BaseRoomPresenter;

@Subscribe
public final class LiveVideoPanel extends BaseRoomPresenter {
    public static final String TAG = AppUtils.unscramble("d-q").concat(LiveVideoPanel.class.getSimpleName());
    /**
     * Uid whose stream refreshVideo renders into mainContainer; set by onAttached and again by
     * onRoomInfo, and 0 when neither supplies one.
     */
    public int anchorId;
    public ViewGroup mainContainer;
    public ViewGroup overlayContainer;
    public ViewGroup remoteContainer;
    public ViewStub viewStub;
    /**
     * Fetched from the host activity by bindViews and cleared by clearPanels, so the next
     * bindViews fetches it again.
     */
    public View inflatedView;

    @Override
    public final void onAttached() {
        BaseRoomParams roomParams = this.getRoomParams();
        this.anchorId = roomParams != null ? roomParams.getAnchorUidInt() : 0;
    }

    @Override
    public final void bindView(View view) {
    }

    /**
     * Code 4148 is handled only while the host is in picture-in-picture, and 4158 at any time;
     * either one only logs, and only when mainContainer exists and is VISIBLE. Any other code
     * returns without action.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public final void onLiveRoomEvent(ErrorWrapper errorWrapper) {
        int i = errorWrapper.code;
        String str = TAG;
        if (i == 4148) {
            FragmentActivity hostActivity = this.getHost();
            if (!PictureInPictureUtils.isInPipMode(hostActivity == null ? null : hostActivity) || this.mainContainer == null || this.mainContainer.getVisibility() != View.VISIBLE) {
                return;
            }
            Logger2.instance.debug(str, AppUtils.unscramble("ppeirep  tkn"));
        } else {
            if (i != 4158 || this.mainContainer == null || this.mainContainer.getVisibility() != View.VISIBLE) {
                return;
            }
            Logger2.instance.debug(str, AppUtils.unscramble("ppeirep  tkn"));
        }
    }

    @Override
    public final void onRelease() {
        Logger2.info(TAG, AppUtils.unscramble("otDyonsre"));
        clearPanels(false);
    }

    @Override
    public final void onStateChanged(PkRoomState pkRoomState) {
        boolean isPkLive = pkRoomState.isPkLive();
        Logger2.info(TAG, ListJoiner.join("otoenPwo,hnRircdkmchooiSMA=s", new StringBuilder(), isPkLive));
        // While PK is live nothing changes; the reset below runs only once PK has stopped.
        if (isPkLive) {
            return;
        }
        int targetAnchorId = pkRoomState.getTargetAnchorId();
        // A non-zero target has its panels cleared and its audio and video muted before the
        // anchor's video is rendered again.
        if (targetAnchorId != 0) {
            clearPanels(false);
            RtcManager.instance.muteAudioAndVideo(targetAnchorId, true);
        }
        refreshVideo();
    }

    @Override
    public final void onRoomInfo(LiveRoomInfo liveRoomInfo) {
        AnchorInfo anchorInfo = liveRoomInfo.getAnchorInfo();
        String anchorUid;
        // A null anchor info or uid gives 0; a uid that is not a decimal int makes
        // Integer.parseInt throw.
        this.anchorId = anchorInfo != null && (anchorUid = anchorInfo.getAnchorUid()) != null ? Integer.parseInt(anchorUid) : 0;
    }

    public final void bindViews(int remoteUid) {
        // The stub is inflated only on the first call; after that viewStub is non-null and the
        // cached containers are reused.
        if (this.viewStub == null) {
            View stubView = this.getView().findViewById(R.id.jrf);
            ViewStub viewStub = stubView instanceof ViewStub ? (ViewStub) stubView : null;
            this.viewStub = viewStub;
            View inflate = viewStub != null ? viewStub.inflate() : null;
            // With no stub found, the layout root with id inu is looked up directly;
            // View.findViewById also matches the view itself, so overlayContainer can be that same
            // root.
            if (inflate == null) {
                inflate = this.getView().findViewById(R.id.inu);
            }
            this.overlayContainer = (ViewGroup) inflate.findViewById(R.id.inu);
            this.mainContainer = (ViewGroup) inflate.findViewById(R.id.l16);
            this.remoteContainer = (ViewGroup) inflate.findViewById(R.id.l14);
            Logger2.info(TAG, AppUtils.unscramble("monerorsiHnCuCta=t") + this.mainContainer + AppUtils.unscramble(",tonenHt=eomsnrrChotiAa") + this.remoteContainer);
        }
        if (this.inflatedView == null) {
            Activity activity = this.getHost();
            if (activity == null) {
                activity = null;
            }
            this.inflatedView = activity.findViewById(R.id.ins);
        }
        View view = this.inflatedView;
        if (view != null) {
            view.post(new com.google.android.exoplayer2.offline.aZ_2(this, 3));
        }
        ViewGroup viewGroup = this.overlayContainer;
        if (viewGroup != null) {
            // Sizing waits until the overlay is attached. MicMagicRunnable mode 0 uses the
            // measured height at once, or waits for the next layout through LayoutHeightListener.
            viewGroup.post(new MicMagicRunnable(viewGroup, remoteUid, 0, this));
        }
    }

    /**
     * Main and remote containers lose their children and become INVISIBLE, so they keep their
     * space. The overlay keeps its children unless clearOverlay is true. Containers that bindViews
     * has not set are skipped.
     */
    public final void clearPanels(boolean clearOverlay) {
        ViewGroup viewGroup = this.mainContainer;
        if (viewGroup != null) {
            viewGroup.removeAllViews();
            this.mainContainer.setVisibility(View.INVISIBLE);
        }
        ViewGroup viewGroup2 = this.remoteContainer;
        if (viewGroup2 != null) {
            viewGroup2.removeAllViews();
            this.remoteContainer.setVisibility(View.INVISIBLE);
        }
        Logger2.instance.debug(TAG, AppUtils.unscramble("hoRribdwlVDeueneieed"));
        if (clearOverlay && this.overlayContainer != null) {
            this.overlayContainer.removeAllViews();
        }
        ViewGroup viewGroup3 = this.overlayContainer;
        if (viewGroup3 != null) {
            UiUtils.setVisibleIfTrue(viewGroup3, false);
        }
        this.inflatedView = null;
    }

    /**
     * Does nothing until bindViews has set mainContainer.
     */
    public final void refreshVideo() {
        ViewGroup viewGroup = this.mainContainer;
        if (viewGroup == null) {
            return;
        }
        UiUtils.setVisibleIfTrue((View) viewGroup, true);
        FragmentActivity hostActivity = this.getHost();
        if (PictureInPictureUtils.isInPipMode(hostActivity == null ? null : hostActivity)) {
            Logger2.info(TAG, AppUtils.unscramble("rrodidesomdtpeHpCen reoui V"));
            EventBus eventBus = EventBus.INSTANCE;
            com.normetra.app.live.diagnostics.MessageFilter.postEvent(4148, null);
            return;
        }
        RtcManager rtcManager = RtcManager.instance;
        int i = this.anchorId;
        // Binds the anchor's stream into mainContainer; the int result is only logged.
        int setRemoteVideoRender = RtcManager.engineWrapper.setRemoteVideoRender(i, viewGroup, false);
        DiagnosticsInitializer.logWithInt("rrodnrids=HeVuCtoee", new StringBuilder(), setRemoteVideoRender, TAG);
    }

    /**
     * Example: totalHeight 1000 gives each container a height of (int)(1000 * 0.39) = 390. A
     * height of 0 or less leaves the layout params unchanged, but the deferred action is still
     * posted and both streams are still handled.
     */
    public final void setPanelHeight(int totalHeight, int remoteAnchorId) {
        if (totalHeight > 0) {
            View view = this.mainContainer;
            if (view != null) {
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                if (layoutParams != null) {
                    layoutParams.height = (int) (totalHeight * 0.39d);
                }
            }
            View view2 = this.remoteContainer;
            if (view2 != null) {
                ViewGroup.LayoutParams layoutParams2 = view2.getLayoutParams();
                if (layoutParams2 != null) {
                    layoutParams2.height = (int) (totalHeight * 0.39d);
                }
            }
        }
        View view3 = this.mainContainer;
        if (view3 != null) {
            view3.post(new DeferredActionRunnable(this, totalHeight, 1));
        }
        refreshVideo();
        // Without a remote container, remoteAnchorId is neither unmuted nor rendered.
        ViewGroup viewGroup = this.remoteContainer;
        if (viewGroup == null) {
            return;
        }
        UiUtils.setVisibleIfTrue((View) viewGroup, true);
        // Unmuting happens before the picture-in-picture check, so it applies even when rendering
        // is skipped.
        RtcManager.instance.muteAudioAndVideo(remoteAnchorId, false);
        FragmentActivity hostActivity = this.getHost();
        if (PictureInPictureUtils.isInPipMode(hostActivity == null ? null : hostActivity)) {
            Logger2.info(TAG, AppUtils.unscramble("rrhsepeAriieotpneodH n todVmeod"));
            EventBus eventBus = EventBus.INSTANCE;
            com.normetra.app.live.diagnostics.MessageFilter.postEvent(4148, null);
            return;
        }
        int setRemoteVideoRender = RtcManager.engineWrapper.setRemoteVideoRender(remoteAnchorId, viewGroup, false);
        DiagnosticsInitializer.logWithInt("rrhsenoooerdAteHdietV=n ", new StringBuilder(), setRemoteVideoRender, TAG);
    }

    public LiveVideoPanel(View view, androidx.lifecycle.LifecycleOwner lifecycleOwner, boolean z) {
        super(view, lifecycleOwner, z);
    }
}
