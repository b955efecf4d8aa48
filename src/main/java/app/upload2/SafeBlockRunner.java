/*
 * Coroutine body that runs a suspending block with a fresh ScopeToken as its first argument. It
 * finishes with Unit whether the block completes or throws an Exception. It handles a block that
 * returns at once and one that suspends: the token is kept in a field across the suspension, and
 * label 1 receives the block's outcome on resume.
 */
package app.upload2;

import app.util3.AppUtils;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class SafeBlockRunner extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final Function2<ScopeToken, Continuation<? super Unit>, Object> block;
    public int label;
    /**
     * Holds the token across a suspension so that the resumed call can read it back.
     */
    public ScopeToken token;

    public SafeBlockRunner(Function2<? super ScopeToken, ? super Continuation<? super Unit>, ? extends Object> function2, Continuation<? super SafeBlockRunner> continuation2) {
        super(2, (Continuation) continuation2);
        this.block = (Function2<ScopeToken, Continuation<? super Unit>, Object>) (Function2) function2;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation2) {
        // Only the block is copied into the new instance; a token is created afresh when the body
        // runs.
        return (Continuation<Unit>) (Continuation) new SafeBlockRunner(this.block, (Continuation) continuation2);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation2) {
        return ((SafeBlockRunner) (Object) create(coroutineScope, continuation2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        ScopeToken scopeToken;
        // Exceptions thrown by the block are swallowed.
        if (i == 0) {
            ResultKt.throwOnFailure(obj);
            scopeToken = new ScopeToken();
            // An Exception thrown synchronously by invoke falls through to the shared return at
            // the end.
            try {
                Function2 function2 = this.block;
                this.token = scopeToken;
                this.label = 1;
                if (function2.invoke(scopeToken, this) == coroutine_suspended) {
                    return coroutine_suspended;
                }
                return Unit.INSTANCE;
            } catch (Exception unused) {
            }
        } else if (i == 1) {
            scopeToken = this.token;
            try {
                // throwOnFailure rethrows a failure from the resumed block, and the catch then
                // drops it. Failures after suspension are therefore handled like synchronous ones.
                ResultKt.throwOnFailure(obj);
                return Unit.INSTANCE;
            } catch (Exception unused) {
            }
        } else {
            throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
        }
        scopeToken.getClass();
        return Unit.INSTANCE;
    }
}
