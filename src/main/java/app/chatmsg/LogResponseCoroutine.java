/*
 * Suspend block that fetches a record for userId from LogApi and writes the ApiResult's data to
 * Logger2, together with the tag field. It has a single suspension point, so state only takes 0
 * (start) or 1 (resumed after fetchLog).
 */
package app.chatmsg;

import app.api.ApiResult;
import app.live.api.LogApi;
import app.network3.RemoteServiceFactory;
import app.util3.AppUtils;
import app.util3.Logger2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class LogResponseCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String tag;
    public final String userId;
    /**
     * 0 before fetchLog is called, 1 while it is pending. Any other value throws
     * IllegalStateException.
     */
    public int state;

    public LogResponseCoroutine(String userId, String tag, Continuation<? super LogResponseCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.userId = userId;
        this.tag = tag;
    }

    public final Object invoke(Object obj, Object obj2) {
        return ((LogResponseCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (state) {
            case 0:
                // Sits outside the try, so a failure here propagates.
                ResultKt.throwOnFailure(obj);
                try {
                    LogApi logApi = RemoteServiceFactory.getService(LogApi.class, true, true);

                    // Set before the call so that a suspended fetchLog resumes in case 1.
                    this.state = 1;
                    obj = logApi.fetchLog(this.userId, this);
                } catch (Exception e) {
                    // An exception from getService or fetchLog ends the coroutine with Unit, and
                    // nothing is logged.
                    break;
                }

                // Returning the marker lets the caller suspend until fetchLog delivers its result.
                if (obj == coroutineSingletons) {
                    return coroutineSingletons;
                }
                try {
                    ApiResult result = (ApiResult) obj;

                    Logger2 logger = Logger2.Logger;
                    // The message is built from unscrambled literals around tag and
                    // result.getData(). A null ApiResult throws here, and the catch swallows it.
                    Logger2.logInfo(AppUtils.unscramble("MgpslareHesee"), AppUtils.unscramble("rsrneaed uuoiq tt") + tag + AppUtils.unscramble("   ") + result.getData());
                } catch (Exception e) {
                    break;
                }
                break;

            case 1:
                try {
                    // A failed fetch is rethrown here and swallowed by the catch, so nothing is
                    // logged.
                    ResultKt.throwOnFailure(obj);
                    ApiResult result = (ApiResult) obj;
                    Logger2 logger = Logger2.Logger;
                    Logger2.logInfo(AppUtils.unscramble("MgpslareHesee"), AppUtils.unscramble("rsrneaed uuoiq tt") + tag + AppUtils.unscramble("   ") + result.getData());
                } catch (Exception e) {
                    break;
                }
                break;

            default:
                // Rejects any state other than 0 or 1.
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
        }

        return Unit.INSTANCE;
    }

    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new LogResponseCoroutine(this.userId, this.tag, (Continuation) continuation);
    }
}
