/*
 * Coroutine body that waits the activity's poll interval and then calls queryOrder once. state
 * tracks resumption: 0 on first entry starts the delay and returns COROUTINE_SUSPENDED if it
 * suspends, and the resumed call arrives with state 1, rethrows any failure, and falls through to
 * the query. invoke builds a fresh instance through create before running it.
 */
package app.pay;

import app.live.pay.status.PayStatusActivity;

import app.util3.AppUtils;

public final class DelayedRefreshTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final PayStatusActivity activity;
    public int state;

    public DelayedRefreshTask(PayStatusActivity a, kotlin.coroutines.Continuation cont) {
        super(2, cont);
        this.activity = a;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation cont) {
        return new DelayedRefreshTask(this.activity, cont);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        kotlin.coroutines.Continuation cont = (kotlin.coroutines.Continuation) p2;
        return ((DelayedRefreshTask) this.create(p1, cont)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int st = this.state;
        if (st == 0) {
            // throwOnFailure rethrows if the incoming result carries a failure.
            kotlin.ResultKt.throwOnFailure(result);
            long delay = this.activity.getPollIntervalMillis();
            // state is set before delay so a resumed call takes the else branch.
            this.state = 1;
            // If delay completes without suspending, execution goes straight on to queryOrder.
            if (kotlinx.coroutines.DelayKt.delay(delay, (kotlin.coroutines.Continuation) this) == suspended) {
                return suspended;
            }
        } else {
            if (st != 1) {
                // Any state other than 0 or 1 is an invalid resume and throws.
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
            }
            kotlin.ResultKt.throwOnFailure(result);
        }
        int initialState = PayStatusActivity.INITIAL_STATE;
        this.activity.queryOrder();
        return kotlin.Unit.INSTANCE;
    }
}
