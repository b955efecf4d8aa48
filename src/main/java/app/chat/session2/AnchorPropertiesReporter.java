/*
 * Coroutine body that sends up to two analytics events about the current chat session. It first
 * checks whether the signed-in user is an anchor. If so, it sends an event with the saved uid, the
 * session id, the user's type and the chat target's type. It then looks up the chat target, and
 * when that target exists and is an anchor, it sends a second event with the same four values.
 * Each findUserInfo call may suspend, so the state needed afterwards is saved into the fields, and
 * label records which call the next invokeSuspend resumes from.
 */
package app.chat.session2;

import app.analytics2.EventBuilder;
import app.data.UserInfoRepository;
import app.data.UserSession;
import app.log.Reporter;
import app.util3.AppUtils;

import com.normetra.app.live.lib_commons.model.UserInfo;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class AnchorPropertiesReporter extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Resume point: 0 means the body has not started yet, and 1 to 3 name the findUserInfo call
     * whose result the next invokeSuspend receives. Any other value throws.
     */
    public int label;
    /**
     * Saved slot reused per state: it holds the parameter map for states 1 and 3 and the session
     * id for state 2.
     */
    public Serializable props;
    /**
     * Saved slot whose content depends on the state: the target id in state 1, the fragment in
     * state 2 and the parameter map in state 3.
     */
    public Object result;
    public final ChatFragment fragment;
    /**
     * Saved slot: it holds the parameter map in state 1 and the session id in states 2 and 3.
     */
    public Serializable propsMap;
    /**
     * Map key that receives the looked-up user type after states 1 and 3. It is set to null before
     * state 2, which puts nothing.
     */
    public String key;

    public AnchorPropertiesReporter(ChatFragment chatFragment, Continuation<? super AnchorPropertiesReporter> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = chatFragment;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each launch gets a fresh instance starting at label 0, and the scope argument is not
        // kept.
        return (Continuation<Unit>) (Continuation) new AnchorPropertiesReporter(fragment, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Starts the body with Unit as the initial result, which the label-0 branch only passes to
        // throwOnFailure.
        return ((AnchorPropertiesReporter) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i4 = this.label;
        ChatFragment chatFragment = this.fragment;
        String str2 = null;
        String key;
        Map map;
        HashMap hashMap;
        // Each labelled block ends where the matching resumed state continues.
        targetReport: {
            String sessionId;
            String savedSessionId;
            targetLookup: {
                selfReport: {
                    String selfKey;
                    Map selfMap;
                    HashMap selfParams;
                    UserInfo userProperties;
                    // A nonzero label means this call is a resumption, and the nested checks
                    // choose which saved state to reload.
                    if (i4 != 0) {
                        if (i4 != 1) {
                            if (i4 != 2) {
                                if (i4 != 3) {
                                    // A label outside 0 to 3 has no resume point, so this throws.
                                    throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
                                }
                                key = this.key;
                                map = (Map) this.props;
                                hashMap = (HashMap) this.result;
                                String restoredId = (String) this.propsMap;
                                // Rethrows a failure delivered by the lookup instead of reading it
                                // as a user info.
                                ResultKt.throwOnFailure(obj);
                                break targetReport;
                            }
                            sessionId = (String) this.props;
                            chatFragment = (ChatFragment) this.result;
                            savedSessionId = (String) this.propsMap;
                            ResultKt.throwOnFailure(obj);
                            // Resuming state 2 skips straight to the anchor check on the target's
                            // user info.
                            break targetLookup;
                        }
                        selfKey = this.key;
                        selfMap = (Map) this.props;
                        String pendingId = (String) this.result;
                        selfParams = (HashMap) this.propsMap;
                        ResultKt.throwOnFailure(obj);
                        userProperties = (UserInfo) obj;
                        // Completes the first event's map with the target's type, or null when the
                        // lookup found nobody, before the event is sent.
                        selfMap.put(selfKey, userProperties != null ? userProperties.getUtype() : null);
                    } else {
                        ResultKt.throwOnFailure(obj);
                        UserInfo ownProperties = UserSession.getUserInfo2();
                        // Users who are not anchors send no first event, but the code still goes
                        // on to check the target.
                        if (ownProperties == null || !ownProperties.isAnchor()) {
                            break selfReport;
                        }
                        selfParams = new HashMap<>();
                        // selfMap and selfParams are the same map, so the type put after the
                        // lookup ends up in the event's parameters.
                        selfMap = selfParams;
                        selfParams.put(AppUtils.unscramble("fiudomr"), UserSession.getSavedUid());
                        selfParams.put(AppUtils.unscramble("toidu"), chatFragment.getSessionId());
                        String utpey = AppUtils.unscramble("utpey");
                        UserInfo ownProperties2 = UserSession.getUserInfo2();
                        selfParams.put(utpey, ownProperties2 != null ? ownProperties2.getUtype() : null);
                        String targetId = chatFragment.getSessionId();
                        // With no session id there is no lookup, and the first event is sent
                        // without the target-type key.
                        if (targetId != null) {
                            selfKey = AppUtils.unscramble("troyesteup");
                            UserInfoRepository userInfoRepository = UserInfoRepository.instance;
                            // Saves the locals into the fields before suspending, because this
                            // frame is lost if findUserInfo suspends.
                            this.propsMap = selfParams;
                            this.result = targetId;
                            this.props = selfParams;
                            this.key = selfKey;
                            this.label = 1;
                            obj = userInfoRepository.findUserInfo(targetId, this);
                            // When the lookup suspends, the body returns the marker, and the
                            // lookup's result later arrives through invokeSuspend with label 1.
                            if (obj == coroutineSingletons) {
                                return coroutineSingletons;
                            }
                            // The lookup finished without suspending, so the code continues inline
                            // and does the same put as the resume path.
                            userProperties = (UserInfo) obj;
                            selfMap.put(selfKey, userProperties != null ? userProperties.getUtype() : null);
                        }
                    }
                    EventBuilder selfEvent = new EventBuilder(AppUtils.unscramble("arltndeticox_at_hhac"));
                    selfEvent.putAllParams(selfParams);
                    Reporter.Logs.flush(selfEvent, false, 3);
                }
                sessionId = chatFragment.getSessionId();
                // Without a session id there is no target to check, so no second event is sent.
                if (sessionId == null) {
                    return Unit.INSTANCE;
                }
                UserInfoRepository userInfoRepository = UserInfoRepository.instance;
                this.propsMap = sessionId;
                this.result = chatFragment;
                this.props = sessionId;
                this.key = null;
                this.label = 2;
                obj = userInfoRepository.findUserInfo(sessionId, this);
                if (obj == coroutineSingletons) {
                    return coroutineSingletons;
                }
                // The inline path sets savedSessionId to match what the state-2 resume path
                // reloads.
                savedSessionId = sessionId;
            }
            UserInfo targetProperties = (UserInfo) obj;
            // The second event is only for targets that exist and are anchors.
            if (targetProperties == null || !targetProperties.isAnchor()) {
                return Unit.INSTANCE;
            }
            // The second event gets a new map, so it shares no entries with the first event's
            // parameters.
            hashMap = new HashMap<>();
            String fiudomr = AppUtils.unscramble("fiudomr");
            hashMap.put(fiudomr, UserSession.getSavedUid());
            hashMap.put(AppUtils.unscramble("toidu"), chatFragment.getSessionId());
            String utpey = AppUtils.unscramble("utpey");
            UserInfo userProperties2 = UserSession.getUserInfo2();
            hashMap.put(utpey, userProperties2 != null ? userProperties2.getUtype() : null);
            key = AppUtils.unscramble("troyesteup");
            UserInfoRepository userInfoRepository2 = UserInfoRepository.instance;
            this.propsMap = savedSessionId;
            this.result = hashMap;
            this.props = hashMap;
            this.key = key;
            this.label = 3;
            // Looks up the same session id again, and its result supplies the type stored under
            // key.
            Object findUserInfo2 = userInfoRepository2.findUserInfo(sessionId, this);
            if (findUserInfo2 == coroutineSingletons) {
                return coroutineSingletons;
            }
            obj = findUserInfo2;
            // map and hashMap are the same object, so the put below fills the map that gets sent.
            map = hashMap;
        }
        UserInfo userProperties3 = (UserInfo) obj;
        // str2 is still null here, so a missing user info stores a null type.
        map.put(key, userProperties3 != null ? userProperties3.getUtype() : str2);
        EventBuilder fy1 = new EventBuilder(AppUtils.unscramble("udthr_ait_clesaxte"));
        fy1.putAllParams(hashMap);
        Reporter.Logs.flush(fy1, false, 3);
        return Unit.INSTANCE;
    }
}
