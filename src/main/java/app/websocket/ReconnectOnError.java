/*
 * Coroutine body that runs one forced reconnect for a failure: it calls ReconnectManager.reconnect
 * with the error and force set, then completes with Unit. Forcing skips the connectPending check,
 * so it proceeds even while another reconnect sleeps out its backoff. The error is passed so
 * reconnect can include it in the analytics event it sends when attempts equals 2.
 */
package app.websocket;

import app.util3.AppUtils;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ReconnectOnError extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final Throwable error;
    public final ReconnectManager mgr;
    public int label;

  public ReconnectOnError( ReconnectManager reconnectManager,
                  Throwable error, Continuation<? super ReconnectOnError> continuation) {
        super(2, (Continuation) continuation);
        this.mgr = reconnectManager;
        this.error = error;
    }

    @Override 
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ReconnectOnError(mgr,error,(Continuation) continuation);
    }

    @Override 
    public final Object invoke( CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((ReconnectOnError) (Object) create( coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override 
    public final Object invokeSuspend( Object result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (label) {
            case 0:
                ResultKt.throwOnFailure(result);
                // Label 1 is stored first, so a resume after reconnect suspends only rethrows a
                // failure and finishes.
                label = 1;
                if (mgr.reconnect(error, this, true) != suspended) {
                    break;
                } else {
                    return suspended;
                }
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
        }
        return Unit.INSTANCE;
    }
}
