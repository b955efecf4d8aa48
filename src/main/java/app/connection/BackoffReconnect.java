/*
 * Runs as a coroutine that sleeps for NetworkWatcher.backoffMillis and then calls
 * NetworkWatcher.notifyWaiter, so a parked waiter is woken only after the backoff has passed.
 * invokeSuspend is a resumable step function. The label field records which suspension point was
 * reached, so each resume skips the work already done.
 */
package app.connection;

import app.util3.AppUtils;

/*
 * Waits for the backoff delay, then notifies the pending waiter.
 */
public final class BackoffReconnect extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public int label;

    /**
     * The arity is handed straight to SuspendLambda. create always passes 2, which matches the
     * two-argument Function2 shape.
     */
    public BackoffReconnect(int arity, kotlin.coroutines.Continuation continuation) {
        super(arity, continuation);
    }

    public BackoffReconnect() {
        super(0);
        throw null;
    }

    /**
     * Each invocation gets a fresh instance, so label starts at 0 and the steps begin again from
     * the delay.
     */
    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new BackoffReconnect(2, continuation);
    }

    /**
     * The coroutine argument obj is ignored, and the body always starts from Unit.
     */
    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((BackoffReconnect) (Object) create(obj, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object wantedResult = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i == 0) {
            kotlin.ResultKt.throwOnFailure(obj);
            // The value is read once, when the body first runs, so a later change does not alter a
            // delay already in progress. If reconnect has just reset it to 0, delay returns
            // without waiting.
            long delay = NetworkWatcher.backoffMillis;
            // label is set before the call so that, if delay suspends, the resume lands in the
            // label 1 branch and goes on to the notify step.
            this.label = 1;
            if (kotlinx.coroutines.DelayKt.delay(delay, this) == wantedResult) {
                return wantedResult;
            }
        } else if (i == 1) {
            kotlin.ResultKt.throwOnFailure(obj);
        } else if (i != 2) {
            throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
        } else {
            kotlin.ResultKt.throwOnFailure(obj);
            return kotlin.Unit.INSTANCE;
        }
        // Labels 0 and 1 both fall through to here once the delay has finished.
        NetworkWatcher watcher = NetworkWatcher.INSTANCE;
        // With label 2, a notifyWaiter that suspended on the mutex resumes into the branch that
        // just returns Unit.
        this.label = 2;
        if (NetworkWatcher.notifyWaiter(watcher, this) == wantedResult) {
            return wantedResult;
        }
        return kotlin.Unit.INSTANCE;
    }
}
