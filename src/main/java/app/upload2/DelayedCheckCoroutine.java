package app.upload2;

import app.analytics2.EventBuilder;
import app.call2.NimManager;
import app.config2.CallScene;
import app.diagnostics.CallStateHolder;
import app.main.live.feature.chat.call.CallActivity;
import app.log.Logs;
import app.util3.ActivityStack;
import app.util3.AppUtils;
import app.util3.Logger2;

/**
 * Coroutine body that waits 6000 ms and then checks for a CallActivity on the activity stack. If
 * there is none, it logs an event with the tag, call id and scene id, reports through NimManager
 * and awaits checkAndInit. Every failure is caught and logged, so it always returns normally.
 */
public final class DelayedCheckCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    private Object spill;
    public String key;
    public int label;
    public CallScene pending;
    public final String tag;
    public final String callId;
    public final CallScene scene;

    public DelayedCheckCoroutine(String tagValue, String callIdValue, CallScene sceneValue, kotlin.coroutines.Continuation<? super DelayedCheckCoroutine> completion) {
        super(2, (kotlin.coroutines.Continuation) completion);
        this.tag = tagValue;
        this.callId = callIdValue;
        this.scene = sceneValue;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
        String callId = this.callId;
        CallScene scene = this.scene;
        DelayedCheckCoroutine coroutine = new DelayedCheckCoroutine(this.tag, callId, scene, (kotlin.coroutines.Continuation) completion);
        // The value passed to create is kept in spill. Label 0 overwrites it with the tag before
        // suspending.
        coroutine.spill = value;
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) coroutine;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((DelayedCheckCoroutine) (Object) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Labels: 0 starts and waits, 1 resumes after the delay, and 2 resumes after checkAndInit.
        // Any other value is an invalid resume.
        int i = this.label;
        Object outcome;
        done:
        {
            Throwable error;
            failed:
            {
                checked:
                {
                    CallScene currentScene;
                    String currentCallId;
                    String currentTag;
                    if (i != 0) {
                        if (i != 1) {
                            if (i != 2) {
                                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
                            }
                            try {
                                kotlin.ResultKt.throwOnFailure(result);
                                // After checkAndInit only the result is checked, and control jumps
                                // to the final log line.
                                break checked;
                            } catch (Throwable th) {
                                error = th;
                                break failed;
                            }
                        }
                        // Resumed after the delay: restore the saved state.
                        currentScene = this.pending;
                        currentCallId = this.key;
                        currentTag = (String) this.spill;
                        try {
                            kotlin.ResultKt.throwOnFailure(result);
                        } catch (Throwable th) {
                            error = th;
                            break failed;
                        }
                    } else {
                        kotlin.ResultKt.throwOnFailure(result);
                        currentTag = this.tag;
                        currentCallId = this.callId;
                        currentScene = this.scene;
                        try {
                            // Tag, call id and scene are saved in fields before the delay so the
                            // label-1 branch can restore them on resume.
                            this.spill = currentTag;
                            this.key = currentCallId;
                            this.pending = currentScene;
                            this.label = 1;
                            // Suspends for 6000 ms (6 seconds) before the activity check.
                            if (kotlinx.coroutines.DelayKt.delay(6000L, this) == suspended) {
                                return suspended;
                            }
                        } catch (Throwable th) {
                            error = th;
                            break failed;
                        }
                    }
                    try {
                        // If a CallActivity is found, the check is skipped and control goes to the
                        // final log line.
                        if (ActivityStack.findActivity(CallActivity.class) == null) {
                            Logger2 logger = Logger2.INSTANCE;
                            Logger2.i(AppUtils.unscramble("SmHrClteeellpsay"), AppUtils.unscramble("dll_cialafc_nqihll-ukla n_i"));
                            CallStateHolder holder = CallStateHolder.instance;
                            // inCall is read here, before the event is built, and is passed to
                            // checkAndInit below.
                            boolean inCall = CallStateHolder.getInstance().inCall.get();
                            EventBuilder eventBuilder = new EventBuilder(AppUtils.unscramble("kiufll_lnlaih_nci_a"));
                            eventBuilder.putParam(AppUtils.unscramble("ci_dath"), currentTag);
                            eventBuilder.putParam(AppUtils.unscramble("ctdali_a_gl"), currentCallId);
                            // currentScene must not be null here, because getId is called on it
                            // without a guard.
                            eventBuilder.putParam(AppUtils.unscramble("ext0"), currentScene.getValue());
                            Logs.Defaults.flush(eventBuilder, false, 3);
                            NimManager nimManager = NimManager.INSTANCE;
                            NimManager.reportEvent(AppUtils.unscramble("33-"), currentTag, currentCallId, false);
                            String str3 = AppUtils.unscramble("kiufll_lnlaih_nci_a");
                            // The saved fields are cleared before the second suspension, since
                            // nothing after label 2 reads them.
                            this.spill = null;
                            this.key = null;
                            this.pending = null;
                            this.label = 2;
                            if (nimManager.checkAndInit(str3, currentCallId, inCall, this) == suspended) {
                                return suspended;
                            }
                        }
                    } catch (Throwable th) {
                        error = th;
                        break failed;
                    }
                }
                try {
                    Logger2 logger = Logger2.INSTANCE;
                    Logger2.i(AppUtils.unscramble("SmHrClteeellpsay"), AppUtils.unscramble("dleuaty-calvk nA lcicLihlackqocCth"));
                    outcome = kotlin.Unit.INSTANCE;
                    break done;
                } catch (Throwable th) {
                    error = th;
                }
            }
            // Any step failure is wrapped as a failure outcome so the check below logs it instead
            // of throwing.
            outcome = kotlin.ResultKt.createFailure(error);
        }
        Throwable th2 = outcome instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) outcome).exception : null;
        // A non-null throwable means a step failed. It is logged, and the coroutine still returns
        // normally.
        if (th2 != null) {
            Logger2 logger = Logger2.INSTANCE;
            String str = AppUtils.unscramble("SmHrClteeellpsay");
            collections.MapAppender.append("smlotlr rerasyce  ", new StringBuilder(), th2, logger, str);
        }
        return kotlin.Unit.INSTANCE;
    }
}
