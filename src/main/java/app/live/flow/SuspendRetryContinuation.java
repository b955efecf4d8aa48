/*
 * Continuation handed to HomeActivity.initAccountCoroutine so that method can be called again with
 * the same activity once suspended work resumes. result2 holds the resumed value and finalState2
 * the state flags between those calls.
 */
package app.live.flow;

import app.home.HomeActivity;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendRetryContinuation extends ContinuationImpl {
    public Object result2;
    public int finalState2;
    public HomeActivity savedActivity;
    public final HomeActivity activity;

    public SuspendRetryContinuation(HomeActivity activity, Continuation<? super SuspendRetryContinuation> continuation) {
        super((Continuation) continuation);
        this.activity = activity;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // Stores the result, marks the continuation as resumed and re-enters the suspending method
        this.result2 = $result;
        // Only the sign bit is added, so the lower bits of finalState2 keep whatever value was
        // stored before the suspension.
        this.finalState2 |= Integer.MIN_VALUE;
        return HomeActivity.initAccountCoroutine(this.activity, this);
    }
}
