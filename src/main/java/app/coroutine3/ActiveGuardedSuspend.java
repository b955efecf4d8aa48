/*
 * Runs a two-argument suspending block with the coroutine scope it receives, but only if that
 * scope is still active when it starts. It follows the suspend-lambda state machine: invoke builds
 * a fresh copy through create, which stores the scope argument, and then runs that copy's
 * invokeSuspend. The label field records where execution resumes, with 0 as the first entry and 1
 * as the resumption after the block suspended.
 */
package app.coroutine3;

import app.util3.AppUtils;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineScope;

public final class ActiveGuardedSuspend extends SuspendLambda
        implements Function2<Object, Object, Object> {
    public final Function2 block;
    public int label;
    /**
     * Holds the receiver passed to create, and it is cast to CoroutineScope on first entry.
     */
    private Object savedScope;

    public ActiveGuardedSuspend(Function2 block, Continuation completion) {
        super(2, completion);
        this.block = block;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        ActiveGuardedSuspend result = new ActiveGuardedSuspend(block, completion);
        result.savedScope = value;
        return (Continuation<Unit>) (Continuation) result;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((ActiveGuardedSuspend) (Object) create(value, (Continuation) completion))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (label) {
            case 0:
                ResultKt.throwOnFailure(result);
                CoroutineScope scope = (CoroutineScope) savedScope;
                // Runs the block only while the scope is still active
                if (CoroutineScopeKt.isActive(scope)) {
                    // Set before calling the block so that, if the block suspends, the
                    // continuation resumes into case 1 instead of running the block again.
                    this.label = 1;
                    if (block.invoke(scope, this) == suspended) {
                        return suspended;
                    }
                }
                break;
            // Resumption after the block suspended: only a failure result is rethrown, and the
            // block's value is discarded.
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
        }
        return Unit.INSTANCE;
    }
}
