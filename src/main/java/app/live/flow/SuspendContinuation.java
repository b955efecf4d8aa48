/*
 * Holds the suspension state for HomeActivity.syncSwitchConfig. On resume it stores the result,
 * sets the sign bit of label, and calls syncSwitchConfig again with itself as the continuation.
 */
package app.live.flow;

import app.home.HomeActivity;

public final class SuspendContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public Object result;
    public final HomeActivity activity;

    public SuspendContinuation(HomeActivity homeActivity, kotlin.coroutines.Continuation<? super SuspendContinuation> continuation) {
        super((kotlin.coroutines.Continuation) continuation);
        this.activity = homeActivity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing in Integer.MIN_VALUE sets the sign bit and keeps the lower bits unchanged. For
        // example, label 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return HomeActivity.syncSwitchConfig(this.activity, this);
    }
}
