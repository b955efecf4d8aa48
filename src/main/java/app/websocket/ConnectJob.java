/*
 * Coroutine body that runs SocketClient2.disconnectInternal once for its client and completes with
 * Unit. invoke builds a fresh copy through create and starts it, so each launch keeps its own
 * label. invokeSuspend is a two-state machine: it finishes at once when the call returns a value,
 * or suspends and, when resumed with label 1, only rethrows a failure carried in the result.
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

public final class ConnectJob extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final SocketClient2 client;
    public int label;

    public ConnectJob(SocketClient2 socketClient2, Continuation<? super ConnectJob> continuation) {
        super(2, (Continuation) continuation);
        this.client = socketClient2;
    }

    @Override 
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ConnectJob(this.client, (Continuation) continuation);
    }

    @Override 
    public final Object invoke( CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((ConnectJob) (Object) create( coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override 
    public final Object invokeSuspend( Object result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                // The label is stored before the call so a resume lands in case 1 instead of
                // repeating the call.
                this.label = 1;
                if (SocketClient2.disconnectInternal(this.client, this) != suspended) {
                    break;
                } else {
                    return suspended;
                }
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                // Any other label means the body was resumed in a state it never sets.
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
        }
        return Unit.INSTANCE;
    }
}
