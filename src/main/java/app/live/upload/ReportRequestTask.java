/*
 * Sends a report request for targetId and ignores the reply, acting only for its side effect on
 * the server. It follows the two-state suspend pattern of its siblings: label 0 sends and may
 * suspend, and label 1 resumes and only checks for failure. Any exception, including a failed
 * reply rethrown on resumption, is logged, and the task completes with Unit.
 */
package app.live.upload;

import collections.MapAppender;
import app.network3.RemoteServiceFactory;
import app.live.api.UserApi2;
import app.util3.AppUtils;
import app.util3.Logger2;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ReportRequestTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    /**
     * Sole input; it is passed unchanged as the request argument and copied into each instance
     * made by create.
     */
    public final String targetId;

    public ReportRequestTask(String str, Continuation<? super ReportRequestTask> continuation) {
        super(2, (Continuation) continuation);
        this.targetId = str;
    }

    @Override
    public final Continuation<Unit> create(Object doneCallback, Continuation<?> object) {
        return (Continuation<Unit>) (Continuation) new ReportRequestTask(this.targetId, (Continuation) object);
    }

    @Override
    public final Object invoke(Object receipt, Object doOnUser) {
        return ((ReportRequestTask) (Object) create(receipt, (Continuation) doOnUser)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineScope = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.label;
        if (label != 0 && label != 1) {
            throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
        }
        if (label == 0) {
            ResultKt.throwOnFailure($result);
        }
        try {
            if (label == 1) {
                ResultKt.throwOnFailure($result);
            } else {
                UserApi2 service = RemoteServiceFactory.getService(UserApi2.class, true, true);
                String str = this.targetId;
                this.label = 1;
                // Only the suspension marker is compared. A reply delivered now or on resumption
                // is discarded, so success and a server-side refusal look the same to callers.
                if (service.reportRequest(str, this) == coroutineScope) {
                    return coroutineScope;
                }
            }
        } catch (Exception e) {
            MapAppender.logFailure("pteoocUfrnIre inErrse r:", new StringBuilder(), e, Logger2.INSTANCE, AppUtils.unscramble("UotlnorMCenedets"));
        }
        return Unit.INSTANCE;
    }
}
