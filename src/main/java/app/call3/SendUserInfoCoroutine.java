/*
 * Coroutine body that moves the uid request off the caller's thread by running FetchUidCoroutine
 * on the IO dispatcher with withContext. It finishes with Unit once that returns. label tracks
 * whether it is starting (0) or resuming after the IO step (1).
 */
package app.call3;

import com.normetra.app.live.lib_commons.model.UserInfo;
import com.normetra.app.live.msg.nimsdk.customcmd.CallBackCmd;

import app.util3.AppUtils;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

public final class SendUserInfoCoroutine extends SuspendLambda implements
        Function2<Object, Object, Object> {
    public SendUserInfoCoroutine(CallBackCmd callBackCmd, UserInfo userInfo, Continuation<? super SendUserInfoCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.$cmd = callBackCmd;
        this.$userInfo = userInfo;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new SendUserInfoCoroutine(this.$cmd, this.$userInfo, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((SendUserInfoCoroutine) (Object) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // Sentinel that signals suspension when returned from withContext.
        Object coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure($result);
                // The request itself runs on the IO dispatcher
                CoroutineDispatcher IO = Dispatchers.getIO();
                // A null completion is fine here: withContext invokes the lambda, and create
                // supplies the real continuation.
                Function2 fetchUidCoroutine = new FetchUidCoroutine(this.$cmd, this.$userInfo, null);
                // label is set before suspending so that the resume goes to case 1.
                this.label = 1;
                if (BuildersKt.withContext(IO, fetchUidCoroutine, this) == coroutineSuspended) {
                    return coroutineSuspended;
                }
                break;
            case 1:
                // Resumed after the IO step; a failed result rethrows to the caller.
                ResultKt.throwOnFailure($result);
                break;
            default:
                // Any other label ends the coroutine with IllegalStateException.
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
        }
        return Unit.INSTANCE;
    }

    public int label;

    public final CallBackCmd $cmd;
    public final UserInfo $userInfo;
}
