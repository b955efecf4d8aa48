/*
 * Coroutine body that opens the call screen for an incoming server call command. When the command
 * is a video call and the owning observer reports the fake-video mode, it starts the call-room
 * screen straight from the command's channel, video file, duration, event and display rate, and
 * ends there. Otherwise it suspends while the calling user is fetched by uid. It then posts that
 * user and the extra info to the event bus and starts the call activity with the call id, type,
 * hover video and user id as intent extras. The mutable fields carry locals across that single
 * suspension.
 */
package app.live.notify3;

import android.content.Intent;

import app.call.flow.CallHelper;

import app.call.state.CallUserInfo;

import com.normetra.app.live.DatingApplication;
import com.normetra.app.live.lib_commons.model.CallExtraInfo;
import com.normetra.app.live.lib_commons.model.CallUser;
import com.normetra.app.live.lib_commons.model.UserInfo;
import com.normetra.app.live.msg.nimsdk.customcmd.ServerCallCmd;

import app.diagnostics.CallStateHolder;

import app.events5.EventBus;

import app.live.features.ErrorWrapper;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import app.main.live.feature.chat.call.CallActivity;
import ZXd.f20SZa.e0h0p.n2Re67b_.eQ03Kzfa.call.CallRoomActivity;

import app.util3.AppUtils;
import app.util3.Logger2;

public final class CallLaunchContinuation
    extends SuspendLambda
    implements Function2<Object, Object, Object> {
    public final ServerCallCmd callCmd;
    public final CustomNotificationObserver owner;
    /**
     * Saved in state 0 and read back in state 1, so the values survive the suspension around the
     * user fetch.
     */
    public CallActivity.Companion factory;
    public int flag;
    public final UserInfo userInfo;
    public final CallExtraInfo extraInfo;
    public final String uid;
    public final String callId;
    public final int type;
    public DatingApplication application;
    /**
     * Resume point: 0 on the first run, 1 after the user fetch resumes; any other value throws
     * IllegalStateException.
     */
    public int state;

    public CallLaunchContinuation(ServerCallCmd callCmd, CustomNotificationObserver owner, UserInfo userInfo, CallExtraInfo extraInfo, String uid, String callId, int type, Continuation<? super CallLaunchContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.callCmd = callCmd;
        this.owner = owner;
        this.userInfo = userInfo;
        this.extraInfo = extraInfo;
        this.uid = uid;
        this.callId = callId;
        this.type = type;
    }

    /**
     * Copies the captured command, owner, user info, extra info, uid, call id and type into a
     * fresh instance tied to the given completion; the scope argument is ignored.
     */
    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new CallLaunchContinuation(this.callCmd, this.owner, this.userInfo, this.extraInfo, this.uid, this.callId, this.type, (Continuation) continuation);
    }

    /**
     * Launch entry: builds a fresh instance for this scope and completion, then runs it from state
     * 0 with Unit as the initial result.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((CallLaunchContinuation) (Object) this.create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        String str = "";
        String str2 = "cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e";
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        boolean v = true;
        ServerCallCmd callCmd = this.callCmd;
        int flag;
        DatingApplication appContext;
        CallActivity.Companion factory;
        Object o;
        switch (this.state) {
            case 0:
                // Rethrows if the value handed in is a failed Result; on a first start it is Unit
                // and passes.
                ResultKt.throwOnFailure(obj);
                // The fake-video path needs both a video call and the owner's fake-video check; an
                // audio call always takes the else branch.
                if (callCmd.isVideoCall() && CustomNotificationObserver.isOpenFakeVideoCall(this.owner)) {
                    boolean inForeground = CallRoomActivity.inForeground;
                    DatingApplication instance = DatingApplication.instance;
                    DatingApplication application = instance != null ? instance : null;
                    String channelId = callCmd.getChannelId();
                    String uid = this.userInfo.getUid();
                    String videoFilePath = callCmd.getVideoFilePath();
                    int videoDuration = callCmd.getVideoDuration();
                    String event = callCmd.getEvent();
                    String eventName = event == null ? AppUtils.unscramble(str) : event;
                    String iTag = AppUtils.unscramble(str);
                    CallExtraInfo extraInfo = this.extraInfo;
                    String displayRate = callCmd.getDisplayRate();
                    // A missing displayRate defaults to 1800. A present one is parsed as a decimal
                    // int, so a non-numeric string throws NumberFormatException and the coroutine
                    // ends with that failure.
                    CallRoomActivity.Launcher.start(
                            application,
                            channelId,
                            uid,
                            videoFilePath,
                            videoDuration,
                            eventName,
                            iTag,
                            extraInfo,
                            displayRate != null ? Integer.parseInt(displayRate) : 1800,
                            true,
                            false
                    );
                    // This path returns without fetching the user, posting events or starting
                    // CallActivity.
                    return Unit.INSTANCE;
                } else {
                    factory = CallActivity.Companion;
                    appContext = DatingApplication.instance;
                    if (appContext == null) {
                        appContext = null;
                    }
                    // The locals and the next state are stored before the suspending call, so a
                    // resumed run can continue in case 1 with the same values.
                    this.factory = factory;
                    this.application = appContext;
                    this.flag = 1;
                    this.state = 1;
                    // If the fetch suspends, the marker is returned and this method runs again
                    // later, with the fetched CallUser as obj.
                    o = CallHelper.fetchCallUser(1, this.uid, this);
                    if (o == coroutineSuspended) return coroutineSuspended;
                    flag = 1;
                    break;
                }
            // Resumed after the fetch: the saved locals are restored, and obj holds the user
            // unless it carries a failure, which is rethrown.
            case 1:
                flag = this.flag;
                appContext = this.application;
                factory = this.factory;
                ResultKt.throwOnFailure(obj);
                o = obj;
                break;
            // Reached only for a state other than 0 or 1, that is, a resume this lambda never
            // scheduled.
            default:
                str2 = AppUtils.unscramble(str2);
                throw new IllegalStateException(str2);
        }
        if (flag == 0) {
            v = false;
        }
        CallUser callUser = (CallUser) o;
        String hoverVideo = callCmd.getHoverVideo();
        factory.getClass();
        EventBus eventBus = EventBus.INSTANCE;
        // Event-bus listeners get the user and extra info before the activity start is requested;
        // the same extra info also travels in the intent below.
        EventBus.post(new CallUserInfo(callUser, this.extraInfo, v));
        EventBus.post(new ErrorWrapper(4182, null));

        Intent intent = new Intent();
        // NEW_TASK is required because the start goes through the application context rather than
        // an Activity. SINGLE_TOP lets a CallActivity already on top receive this intent instead
        // of a second copy being stacked.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // setClass reads the package name from the context, so DatingApplication.instance must be
        // set by the time this path runs.
        intent.setClass(appContext, CallActivity.class);

        // Extra keys are produced by AppUtils.unscramble at run time, and the receiving activity
        // must read them under the same keys.
        intent.putExtra(AppUtils.unscramble("KSOEIN_GCI_NIYM"), v);
        intent.putExtra(AppUtils.unscramble("KA_YEETTDI_GUR"), callUser.getUid());
        intent.putExtra(AppUtils.unscramble("KHLYNEECDI_N_A"), this.callId);
        intent.putExtra(AppUtils.unscramble("KAXIY___TOEEALLRFCN"), this.extraInfo);
        intent.putExtra(AppUtils.unscramble("KOVEEEVO_H_RDYI"), hoverVideo);
        intent.putExtra(AppUtils.unscramble("KA_YREET"), this.type);
        // The last extra is always passed as false from this path.
        intent.putExtra(AppUtils.unscramble("KSU_OIHNEGY_E"), false);
        appContext.startActivity(intent);

        Logger2 rLog = Logger2.Logger;
        String rTag = "CeAilrtriSvelavtyc";
        String iTag = AppUtils.unscramble(rTag);
        rTag = "s eltrtrlvracae s";
        String lTag = AppUtils.unscramble(rTag);
        // Logged only after startActivity returns, so the line marks a requested start, not a
        // visible screen.
        Logger2.log(iTag, lTag);

        CallStateHolder stateHolder = CallStateHolder.instance;

        CallStateHolder callState = CallStateHolder.getInstance();
        callState.getClass();

        return Unit.INSTANCE;
    }
}
