/*
 * Implements RoomApi for the incoming-call side by delegating to shared singletons: the room id
 * comes from a key store, user info from UserInfoRepository, and call-state bookkeeping from
 * CallStateHolder. setListener records the caller in the call state, opens CallActivity and logs
 * an analytics event. sendMessage launches a ContactResult coroutine on GlobalScope, and startCall
 * reports the call event. queryRoom is a suspending lookup written as a state machine that tries
 * findUserInfo first and falls back to getUserInfo when that returns null, keeping its progress in
 * an IncomingCallContinuation.
 */
package app.call.incoming;

import analytics.CallEventHelper;
import app.config2.AccountEvent;
import app.config2.CallMediaType;
import app.config2.CallScene;
import app.live.call.CallInfo;
import app.diagnostics.MessageRoute;
import app.diagnostics.CallStateHolder;
import app.callstate.ContactResult;
import app.util3.AppUtils;
import app.util3.Logger2;
import app.data.UserInfoRepository;
import app.analytics2.EventBuilder;
import analytics.ListAppender;
import app.keys.Keys;
import app.lifecycle.LifecycleScopes;
import app.live.room6.RoomStateHelper;
import app.log.Logs;
import app.main.live.feature.chat.call.CallActivity;

import com.normetra.app.live.DatingApplication;
import com.normetra.app.live.lib_commons.model.CallData;
import com.normetra.app.live.lib_commons.model.CallExtraInfo;
import com.normetra.app.live.lib_commons.model.CallUser;
import com.normetra.app.live.lib_commons.model.UserInfo;
import com.normetra.app.live.lib_commons.model.pay.EventScene;

import roomscreen.RoomApi;

import java.io.Serializable;
import java.util.LinkedHashMap;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;

public final class IncomingCallHandler implements RoomApi {
    @Override
    public final String getRoomId() {
        return Keys.lookup(Keys.ROOM_ID);
    }

    @Override
    public final Object updateUserInfo(final UserInfo userInfo, final Continuation<? super Unit> continuation) {
        // The enrichment result itself is discarded; only the suspension marker is passed up so
        // the caller resumes once enrichment finishes, otherwise Unit is returned at once.
        final Object enrichUserInfo = UserInfoRepository.instance.enrichUserInfo(userInfo, continuation);
        if (enrichUserInfo == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return enrichUserInfo;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final int getStatus(final CallScene callScene) {
        // Returns the constant 40 for every scene, since the argument is never read.
        return 40;
    }

    @Override
    public final void setListener(final CallInfo callInfo) {
        final Logger2 logger = Logger2.Logger;
        Logger2.log(AppUtils.unscramble("VCeedlcerpSiilavmoI"), AppUtils.unscramble("s ctyl itatnthrviauca"));
        final CallStateHolder instance = CallStateHolder.instance;
        final CallStateHolder holder = CallStateHolder.getInstance();
        final CallUser user = callInfo.getUser();
        // callInfo must carry both a user and extra info, because both are dereferenced without
        // checks; the uid is stored as text.
        holder.lastCall = String.valueOf(user.getUid());
        final CallStateHolder instance2 = CallStateHolder.getInstance();
        final String unscramble = AppUtils.unscramble("CstyrlUisalvaacte_ltA3lrtCi");
        final CallExtraInfo extraInfo = callInfo.getExtraInfo();
        final String callTagId = extraInfo.getCallTagId();
        String s;
        // A missing call tag id is replaced by a constant from AppUtils.unscramble instead of
        // passing null into setInCall.
        if (callTagId == null) {
            s = AppUtils.unscramble("");
        }
        else {
            s = callTagId;
        }
        // The holder is marked as in a call before the call screen is started below.
        instance2.setInCall(unscramble, s, true);
        final CallData callData = callInfo.getCallData();
        final String trackerTag = CallActivity.TAG;
        final DatingApplication application = DatingApplication.instance;
        // Opens the call screen with the incoming-call scene code; the application instance is
        // passed through as it is and may be null.
        CallActivity.Companion.start(application == null ? null : application, true, callInfo.getUser(), EventScene.LiveRoomIncomingCall.getSceneCode(), callData, callInfo.getExtraInfo(), false);
        final EventBuilder eventBuilder = new EventBuilder(AppUtils.unscramble("prsmou_oh"));
        // The innermost appendParam runs first and its result feeds the next appendParam, whose
        // result becomes the key under which the channel id is stored.
        eventBuilder.putParam(ListAppender.appendParam("lhancu", eventBuilder, ListAppender.appendParam("lcvlli_ae", eventBuilder, AppUtils.unscramble("type"), "stgea"), "ci_dath"), callData.getChannelId());
        eventBuilder.putParam(AppUtils.unscramble("ttaueg_dri"), user.getUid());
        // The raw call tag id is logged here, so this parameter can be null even where setInCall
        // received the substitute.
        eventBuilder.putParam(AppUtils.unscramble("ctdali_a_gl"), extraInfo.getCallTagId());
        Logs.Defaults.flush(eventBuilder, false, 3);
    }

    @Override
    public final void sendMessage(final MessageRoute.Target source, final int n, final String s, final AccountEvent accountEvent, final String s2, final CallScene callScene) {
        final CallMediaType video = CallMediaType.VIDEO;
        // isPrimaryMode is consulted only when lifecycle scopes are enabled, because of the
        // short-circuit.
        final boolean primary = LifecycleScopes.isEnabled() && RoomStateHelper.isPrimaryMode();
        // The ContactResult coroutine runs on GlobalScope, so it is not tied to any screen's
        // lifetime and this method returns before it completes.
        BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ContactResult(source, accountEvent, null, n, s, false, s2, video, callScene, primary, null));
    }

    @Override
    public final void startCall(final String s, final String s2, final int n, final AccountEvent accountEvent, final String s3, final Integer n2, final CallExtraInfo callExtraInfo) {
        final LinkedHashMap cache = CallEventHelper.cachedCallIdMap;
        // Forwards the arguments with the media type fixed to video and 0 in the fourth position,
        // together with fixed boolean flags.
        CallEventHelper.reportCallEvent(s, s2, n, 0, CallMediaType.VIDEO, accountEvent, false, true, s3, n2, true, callExtraInfo);
    }

    // Looks the user up first, then falls back to the slower query when nothing was found.
    @Override
    public final Serializable queryRoom(String s, final Continuation continuation) {
        IncomingCallContinuation cont;
        resume: {
            // The caller's frame is reused only when it is an IncomingCallContinuation with the
            // sign bit set, which marks a resumption from invokeSuspend; clearing the bit restores
            // the real label. Any other continuation, including a first call, gets a new frame.
            if (continuation instanceof IncomingCallContinuation) {
                cont = (IncomingCallContinuation) continuation;
                final int flags = cont.label;
                if ((flags & Integer.MIN_VALUE) != 0) {
                    cont.label = flags - Integer.MIN_VALUE;
                    break resume;
                }
            }
            cont = new IncomingCallContinuation(this, continuation);
        }
        // On a new frame result is null and label is 0, so the first branch below runs.
        Object result = cont.result;
        final CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        // 0 means the first entry, 1 means after findUserInfo, and 2 means after the fallback query.
        final int label = cont.label;
        if (label != 0) {
            if (label != 1) {
                if (label != 2) {
                    throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
                }
                // Label 2 resumes after the fallback, and its result is returned as it is, even
                // when null.
                ResultKt.throwOnFailure(result);
                return (UserInfo) result;
            }
            // Restores the call id saved before suspending so the fallback can query the same id.
            s = cont.callId;
            ResultKt.throwOnFailure(result);
        }
        else {
            ResultKt.throwOnFailure(result);
            final UserInfoRepository instance = UserInfoRepository.instance;
            // Saved in the frame because the local s is lost once this method returns the
            // suspension marker.
            cont.callId = s;
            cont.label = 1;
            result = instance.findUserInfo(s, cont);
            if (result == coroutine_SUSPENDED) {
                return coroutine_SUSPENDED;
            }
        }
        UserInfo userInfo = (UserInfo) result;
        // A non-null hit from findUserInfo ends the lookup without the fallback query.
        if (userInfo != null) {
            return userInfo;
        }
        // Example: if findUserInfo returns null without suspending and getUserInfo also completes
        // at once, one call moves through labels 0, 1 and 2 and returns the fallback's value.
        final UserInfoRepository instance2 = UserInfoRepository.instance;
        // Cleared before the second suspension, since the id is not needed after that resumption.
        cont.callId = null;
        cont.label = 2;
        // When the fallback completes without suspending, its value is returned directly below
        // rather than through label 2.
        result = instance2.getUserInfo(s, AppUtils.unscramble(""), cont);
        if (result == coroutine_SUSPENDED) {
            return coroutine_SUSPENDED;
        }
        userInfo = (UserInfo) result;
        return userInfo;
    }
}
