/*
 * Coroutine body that suspends on a Deferred and returns its ResponseInfo. sendOnce runs it inside
 * withTimeoutOrNull, so the wait is cut off at the timeout while the Deferred stays with the scope
 * that created it. invoke builds a fresh copy through create, so each run starts at label 0.
 */
package app.websocket;

import app.util3.AppUtils;

import com.normetra.app.live.lib_commons.websocket.data.ResponseInfo;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Deferred;

public final class ResponseAwaiter extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super ResponseInfo>, Object> {
    public final Deferred<ResponseInfo> deferred;
    public int label;

    public ResponseAwaiter( Deferred<ResponseInfo> deferred, Continuation<? super ResponseAwaiter> continuation) {
        super(2, (Continuation) continuation);
        this.deferred = deferred;
    }

    @Override 
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ResponseAwaiter(this.deferred, (Continuation) continuation);
    }

    @Override 
    public final Object invoke( CoroutineScope coroutineScope, Continuation<? super ResponseInfo> continuation) {
        return ((ResponseAwaiter) (Object) create( coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override 
    public final Object invokeSuspend( Object result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                this.label = 1;
                // await either returns the value at once, which is used directly, or suspends; on
                // resume the value arrives as result in case 1.
                result = this.deferred.await(this);
                if (result != suspended) {
                    break;
                } else {
                    return suspended;
                }
            case 1:
                // A failed Deferred resumes with a failure, which is rethrown here to the caller.
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
        }
        return result;
    }
}
