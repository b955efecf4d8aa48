/*
 * A one-argument suspend block that fetches a summary from the lazily held remote store source and
 * returns it as the block's result. RetryCoroutine passes an instance to RetryOps.retry. Each
 * invoke builds a fresh instance through create, so every run starts with its step at zero.
 */
package app.chat2;

import app.lazy.source.StoreSourceHolder;

import app.lazy.bd.StoreRemoteSource;

import app.util3.AppUtils;

import kotlin.Unit;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function1;

public final class DelayCoroutine extends SuspendLambda implements Function1<Object, Object> {
    /**
     * Resume point: 0 before the fetch, and 1 once fetchSummary has suspended and is later resumed
     * with its outcome.
     */
    public int step;

    public DelayCoroutine() {
        super(0);
        throw null;
    }

    public DelayCoroutine(int arity, Continuation completion) {
        super(arity, completion);
    }

    public final Continuation<Unit> create(Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new DelayCoroutine(1, completion);
    }

    public final Object invoke(Object p1) {
        return ((DelayCoroutine) (Object) create((Continuation) p1)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.step) {
            case 0:
                ResultKt.throwOnFailure(result);
                StoreRemoteSource api = StoreSourceHolder.lazyInstance.getValue();
                // The step is set before the call so that, if the call suspends, the resumption
                // lands in case 1, which rethrows a failed result.
                this.step = 1;
                result = api.fetchSummary(this);
                if (result == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
        }
        return result;
    }
}
