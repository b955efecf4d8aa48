/*
 * Hosts an in-call screen whose behaviour lives in a presenter taken from a swappable flow.
 * parseIntent reads four intent extras into fields. onInitViews copies those fields and several
 * BaseCallActivity2 fields into a CallState, builds a flow whose type depends on muteOnStart,
 * attaches the call fragment, coin prompt and content provider, and then drives the presenter
 * through its setup steps. Later lifecycle callbacks and activity results are forwarded to the
 * presenter only when it is non-null. The nested Launcher writes the intent whose extras include
 * the four keys parseIntent reads back.
 */
package ZXd.f20SZa.e0h0p.n2Re67b_.eQ03Kzfa.call;

import app.live.call.voice.LiveRoomActivity;
import app.live.call.video.RoomActivity;

import android.content.ContextWrapper;
import android.content.Intent;

import app.analytics2.EventBuilder;
import app.call.ui2.CallFragment;
import app.call3.BaseCallActivity2;
import app.callstate.CallState;
import app.diagnostics.CallStateHolder;
import app.diagnostics.LogConfig2;
import app.events5.EventBus;
import app.flow2.FlowFactory;
import app.flow2.SwappableFlow;
import app.live.features.ErrorWrapper;
import app.log.Logs;
import app.support.CommonHelpers;
import app.util3.ActivityStack;
import app.util3.AppUtils;
import app.util3.Logger2;
import app.util3.LiveSessionManager;
import app.call.privatecall.CallCoinPromptFragment;
import app.call.privatecall.VideoChatProvider;

import com.normetra.app.live.R;
import com.normetra.app.live.lib_commons.model.CallExtraInfo;
import com.normetra.app.live.live.intimate.PrivateRoomActivity;

import app.main.live.feature.chat.call.CallActivity;
import events2.LifecycleListener;

public final class CallRoomActivity extends BaseCallActivity2 {
    /**
     * Static, so it is shared by every instance. It is set true in onInitViews and cleared in
     * onStop, in onDestroy and at the start of each Launcher.start call.
     */
    public static boolean inForeground = false;
    /**
     * Filled in parseIntent from the extra that Launcher.start writes from its selfId argument,
     * with a fallback when that extra is absent. It ends up in CallState.avatarUrl.
     */
    public String roomId;
    public String title;
    /**
     * Read from the extra that Launcher.start writes from strategy, defaulting to 0, and copied
     * into CallState.retryCount.
     */
    public int mode;
    /**
     * Defaults to false. It becomes CallState.isCaller and picks both the LogConfig2 id in
     * parseIntent and the last analytics value in onInitViews.
     */
    public boolean videoMode;
    /**
     * A new instance is created on each onInitViews call and attached last to the flow.
     */
    public VideoChatProvider contentFragment;
    /**
     * Whatever the flow holds after the three attachTo calls. When it is null, every forwarding
     * call in this class becomes a no-op.
     */
    public LifecycleListener<CallState> presenter;

    @Override
    public final int getLayoutId() {
        return R.layout.j0v;
    }

    @Override
    public final void onInitViews() {
        super.onInitViews();
        inForeground = true;
        // Stops every running live session before the call starts. onDestroy releases the manager
        // only when no live-room activity is left.
        LiveSessionManager.stopAll();
        CallState callState = new CallState();
        // Each String field falls back when it is null, so channelName, peerId, avatarUrl, roomId
        // and region are never null. The mapping is not one-to-one by name: userId goes to
        // channelName, roomId to avatarUrl and callRoomName to roomId.
        callState.channelName = userId != null ? userId : AppUtils.unscramble("");
        callState.peerId = callId != null ? callId : AppUtils.unscramble("");
        callState.avatarUrl = roomId != null ? roomId : AppUtils.unscramble("");
        callState.retryCount = mode;
        callState.roomId = callRoomName != null ? callRoomName : AppUtils.unscramble("");
        callState.nickname = LogConfig2.activeId();
        // muteOnStart is used twice: it is stored here as isVideo and it also chooses the flow
        // type below.
        callState.isVideo = muteOnStart;
        callState.extraInfo = callExtraInfo;
        callState.stateCode = callStrategy;
        callState.region = title != null ? title : AppUtils.unscramble("");
        callState.durationSec = timeoutSeconds;
        callState.errorCode = 1;
        callState.isCaller = videoMode;
        FlowFactory factory = new FlowFactory();
        events2.EventBus<CallState> callComponent = null;
        // muteOnStart true creates flow type 1 and false creates type 2. Both calls pass
        // CommonHelpers.isInterviewee() as the second argument.
        if (muteOnStart) {
            callComponent = factory.createFlow(1, CommonHelpers.isInterviewee());
        } else {
            callComponent = factory.createFlow(2, CommonHelpers.isInterviewee());
        }
        contentFragment = new VideoChatProvider();
        CallFragment callFragment = new CallFragment();
        // flow starts as the call fragment, then the call component, coin prompt and content
        // provider are attached in that order. presenter is read only after all three attach
        // calls.
        SwappableFlow swappableFlow = new SwappableFlow<>();
        swappableFlow.flow = callFragment;
        swappableFlow.attachTo(callComponent);
        swappableFlow.attachTo(new CallCoinPromptFragment());
        swappableFlow.attachTo(contentFragment);
        presenter = swappableFlow.flow;
        // The lifecycle order is attach, state, root view, init, views, data, listeners. State and
        // root view must be in place before init. If the flow holds none, every step here and every
        // forwarded callback is skipped.
        if (presenter != null) {
            presenter.onActivityAttached(this);
        }
        if (presenter != null) {
            presenter.onCallState(callState);
        }
        if (presenter != null) {
            presenter.onViewCreated(rootView);
        }
        if (presenter != null) {
            presenter.onLaunch();
        }
        if (presenter != null) {
            presenter.onCreated();
        }
        if (presenter != null) {
            presenter.onInit();
        }
        if (presenter != null) {
            presenter.onReady();
        }
        // The event carries userId, callId, a key derived from callExtraInfo, and one of two
        // values chosen by videoMode. It is flushed with false and 3.
        EventBuilder event = new EventBuilder(AppUtils.unscramble("fv__c_cakouileleahdlna"));
        event.putParam(AppUtils.unscramble("ci_dath"), userId);
        event.putParam(AppUtils.unscramble("ttaueg_dri"), callId);
        String extraInfoKey = AppUtils.unscramble("ctdali_a_gl");
        // BooleanAppender.append receives callExtraInfo, the event and extraInfoKey, and its
        // return value is used as the param key.
        event.putParam(app.coroutine.BooleanAppender.append(callExtraInfo, event, extraInfoKey, "evnte"), AppUtils.unscramble(videoMode ? "fccedr__lleraa" : "pviessa"));
        Logs.Defaults.flush(event, false, 3);
    }

    /**
     * This screen turns off both swipe and drag.
     */
    public final boolean isSwipeEnabled() {
        return false;
    }

    @Override
    public final boolean isDarkTheme() {
        return false;
    }

    public final boolean isDraggable() {
        return false;
    }

    @Override
    public final void onLogout() {
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (presenter != null) {
            presenter.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public final void onDestroy() {
        // Cleared before super.onDestroy, so the flag is false even if the base teardown fails.
        inForeground = false;
        super.onDestroy();
        if (presenter != null) {
            presenter.onDestroy();
        }
        // The shared live session survives when a LiveRoomActivity, RoomActivity or
        // PrivateRoomActivity is still on the activity stack. It is released only when none of the
        // three remains.
        if (!ActivityStack.hasActivityOfClasses(new Class[]{LiveRoomActivity.class, RoomActivity.class, PrivateRoomActivity.class})) {
            LiveSessionManager.release();
        }
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (presenter != null) {
            // Reached for a repeat launch because Launcher uses SINGLE_TOP.
            presenter.onNewIntent(intent);
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (presenter != null) {
            presenter.onPause();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        Logger2.INSTANCE.d(AppUtils.unscramble("FatylveiCtcAikla"), AppUtils.unscramble("dye1 upsaeRnm-oq"));
        if (presenter != null) {
            presenter.onResume();
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        if (presenter != null) {
            presenter.onStart();
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        if (presenter != null) {
            presenter.onStop();
        }
        // Cleared after the presenter stops, so going to the background also marks the call screen
        // as not in foreground while the activity stays alive.
        inForeground = false;
    }

    @Override
    public final void parseIntent() {
        super.parseIntent();
        // Missing String extras fall back and a missing mode defaults to 0. The other extras that
        // Launcher writes are not read in this method.
        String extra = getIntent().getStringExtra(AppUtils.unscramble("KIU__VLOERYDE"));
        roomId = extra != null ? extra : AppUtils.unscramble("");
        String extra2 = getIntent().getStringExtra(AppUtils.unscramble("KME_VCTE_NYDE"));
        title = extra2 != null ? extra2 : AppUtils.unscramble("");
        mode = getIntent().getIntExtra(AppUtils.unscramble("KIDI__ODAVTOYEERNU"), 0);
        videoMode = getIntent().getBooleanExtra(AppUtils.unscramble("KSEDL_CAIAEEL__C_YRRF"), false);
        // The first id is passed as null. The second is one of two fixed ids chosen by videoMode.
        LogConfig2.setIds(null, videoMode ? AppUtils.unscramble("fvad_eioke") : AppUtils.unscramble("fv_adlilo_eeakc"), 1);
    }

    public static final class Launcher {
        /**
         * selfId is stored under the key that parseIntent reads into the roomId field, while the
         * roomId argument goes under a different key. isVideo and videoMode are separate extras.
         */
        public static void start(ContextWrapper context, String roomId, String callRoomName, String selfId, int strategy, String title, String callId, CallExtraInfo extraInfo, int callStrategy, boolean isVideo, boolean videoMode) {
            inForeground = false;
            // If a CallActivity is already current, the launch only logs and returns. No
            // intent is sent and no event is posted.
            if (ActivityStack.currentActivity instanceof CallActivity) {
                Logger2.info(AppUtils.unscramble("FatylveiCtcAikla"), AppUtils.unscramble("dl ,rklacefallnc,rectla l-a qsui"));
                return;
            }
            // Posted only when the launch goes ahead, before the intent is built.
            EventBus.post(new ErrorWrapper(4182, null));
            Intent intent = new Intent();
            intent.setClass(context, CallRoomActivity.class);
            // NEW_TASK allows starting from a non-activity context. SINGLE_TOP routes a repeat
            // launch on top to onNewIntent, which the presenter receives.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra(AppUtils.unscramble("KA_YEETTDI_GUR"), callRoomName);
            intent.putExtra(AppUtils.unscramble("KHLYNEECDI_N_A"), roomId);
            intent.putExtra(AppUtils.unscramble("KIU__VLOERYDE"), selfId);
            intent.putExtra(AppUtils.unscramble("KAR_FCM_LOYLE"), callId);
            intent.putExtra(AppUtils.unscramble("KME_VCTE_NYDE"), title);
            intent.putExtra(AppUtils.unscramble("KIDI__ODAVTOYEERNU"), strategy);
            intent.putExtra(AppUtils.unscramble("KSOEIN_GCI_NIYM"), isVideo);
            intent.putExtra(AppUtils.unscramble("KAXIY___TOEEALLRFCN"), extraInfo);
            intent.putExtra(AppUtils.unscramble("KA_YREET"), callStrategy);
            intent.putExtra(AppUtils.unscramble("KSEDL_CAIAEEL__C_YRRF"), videoMode);
            context.startActivity(intent);
            Logger2.info(AppUtils.unscramble("FatylveiCtcAikla"), AppUtils.unscramble("s eltrtrlvracae s"));
            CallStateHolder.getInstance();
        }
    }
}
