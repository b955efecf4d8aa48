/*
 * Builds a suspend lambda that runs AccountRepository.Companion.runLoginLoop once and then
 * completes with Unit. invokeSuspend is a two-state machine on label. State 0 makes the call and
 * hands COROUTINE_SUSPENDED back to the caller if the call suspends. State 1 is entered when the
 * call resumes it. create returns a fresh instance for each launch, so label always starts at 0.
 */
package app.live.flow;

import app.call2.AccountRepository;
import app.util3.AppUtils;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class DelayCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * 0 before runLoginLoop is called and 1 after it. Any other value reaches the default branch
     * and throws IllegalStateException.
     */
    public int label;

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new DelayCoroutine(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DelayCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                // If the value passed in is a failed result, it is thrown here before any work
                // starts.
                ResultKt.throwOnFailure(obj);
                AccountRepository.Companion loginRetryLoop = AccountRepository.Companion;
                // label is set before the call. That way a resume after suspension lands in case 1
                // and does not start the loop a second time.
                this.label = 1;
                if (loginRetryLoop.runLoginLoop(this) == coroutineSingletons) {
                    return coroutineSingletons;
                }
                break;
            case 1:
                // This is the resume path. A failure coming out of runLoginLoop is thrown here;
                // otherwise control falls through to return Unit.
                ResultKt.throwOnFailure(obj);
                break;
            default:
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
        }
        return Unit.INSTANCE;
    }

    // Not meant to be called; always throws.
    public DelayCoroutine() {
        super(0);
        throw null;
    }

    /**
     * Used by create. Arity 2 matches the Function2 shape, and continuation is the caller's
     * completion.
     */
    public DelayCoroutine(int arity, Continuation continuation) {
        super(arity, continuation);
    }
}
