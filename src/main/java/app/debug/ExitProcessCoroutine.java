/*
 * Suspend lambda driven as a two-state machine kept in label. In state 0 it starts a 500 ms delay
 * and, if the delay suspends, returns the suspended marker to the caller. In state 1 it has been
 * resumed after the delay and goes on to the exit. Any other label throws IllegalStateException.
 * create and invoke give each launch a fresh instance starting in state 0.
 */
package app.debug;

import app.util3.AppUtils;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;

public final class ExitProcessCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    /**
     * Resume point: 0 before the delay has started, 1 once it has been requested.
     */
    public int label;

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ExitProcessCoroutine(2, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((ExitProcessCoroutine) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    // Waits 500 ms, then terminates the process
    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i != 0) {
            if (i != 1) {
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
            }
            ResultKt.throwOnFailure(obj);
        } else {
            ResultKt.throwOnFailure(obj);
            // label is set before delay is called so that resumption enters the state-1 branch
            // instead of starting another delay.
            this.label = 1;
            // If delay completes without suspending, control falls through to the exit in the same
            // call.
            if (DelayKt.delay(500L, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        // Exit status 0 is passed regardless of how the process reached this point.
        System.exit(0);
        throw new RuntimeException(AppUtils.unscramble("Smtu a ewue  yeedlhtsdaM.to,iptJerml o. r otilahxypsnsr tseVlni w"));
    }

    // Only the (arity, completion) constructor is usable
    public ExitProcessCoroutine() {
        super(0);
        throw null;
    }

    /**
     * The arity is 2 for the (scope, continuation) signature; create always passes 2.
     */
    public ExitProcessCoroutine(int i, Continuation continuation) {
        super(i, continuation);
    }
}
