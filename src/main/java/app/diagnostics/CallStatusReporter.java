/*
 * Sends one call-status report through CallApi and logs whether the returned ApiResult reports
 * success. invokeSuspend is a two-state machine: label 0 gets the service and starts
 * reportCallStatus, and label 1 resumes with that call's result after a suspension. Both paths
 * then reach the same logging step, and an exception along the way ends the coroutine with Unit
 * and no log line. create copies the five constructor values into a fresh instance, and invoke
 * runs that copy from its first state.
 */
package app.diagnostics;

import app.api.ApiResult;
import app.live.api.CallApi;
import app.network3.RemoteServiceFactory;
import app.util3.AppUtils;
import app.util3.Logger2;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;
import kotlin.Unit;

public final class CallStatusReporter extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Resume point of the state machine: 0 before the request, 1 while waiting for
     * reportCallStatus; any other value throws in invokeSuspend.
     */
    public int label;
    public final String callId;
    public final String userId;
    public final String token;
    public final int retryCount;
    public final String reason;

    public CallStatusReporter(String callId, String userId, String token, int retryCount, String reason,
                              Continuation<? super CallStatusReporter> continuation) {
        super(2, (Continuation) continuation);
        this.callId = callId;
        this.userId = userId;
        this.token = token;
        this.retryCount = retryCount;
        this.reason = reason;
    }

    @Override
    public final Continuation<Unit> create(Object arg1, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new CallStatusReporter(this.callId, this.userId, this.token,
                this.retryCount, this.reason, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        return ((CallStatusReporter) (Object) create((CoroutineScope) arg1, (Continuation) arg2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons fr = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0: {
                ResultKt.throwOnFailure(obj);
                try {
                    // Service lookup and the request share one try, so a failure in either one
                    // returns Unit without logging.
                    CallApi api = RemoteServiceFactory.getService(CallApi.class, true, true);
                    String callId = this.callId;
                    String userId = this.userId;
                    String token = this.token;
                    int retryCount = this.retryCount;
                    String reason = this.reason;
                    // The label is set before the call so that, if the call suspends, the runtime
                    // re-enters invokeSuspend at case 1 with the result in obj.
                    this.label = 1;
                    obj = api.reportCallStatus(callId, userId, token, retryCount, reason, this);
                    // COROUTINE_SUSPENDED means the answer arrives later through a resume;
                    // returning it hands control back to the caller.
                    if (obj == fr) {
                        return fr;
                    }
                } catch (Exception e) {
                    return Unit.INSTANCE;
                }
                break;
            }
            case 1: {
                try {
                    // A failure delivered on resume is rethrown here and swallowed, so a failed
                    // request ends without a log line.
                    ResultKt.throwOnFailure(obj);
                } catch (Exception e) {
                    return Unit.INSTANCE;
                }
                break;
            }
            default: {
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
            }
        }

        try {
            // obj holds the ApiResult here, whether it came from the direct return or from the
            // resume; the two log calls differ only in their message text.
            if (((ApiResult) obj).isSuccess()) {
                Logger2.log(AppUtils.unscramble("CtHralleSesuplta"), AppUtils.unscramble("fcni rcatsoalnpkoru tle shi  fe"));
            } else {
                Logger2.log(AppUtils.unscramble("CtHralleSesuplta"), AppUtils.unscramble("fcni rie nefkostatrllp i hla afo "));
            }
        } catch (Exception e) {
            // Failures while reading the result are ignored
        }

        return Unit.INSTANCE;
    }
}
