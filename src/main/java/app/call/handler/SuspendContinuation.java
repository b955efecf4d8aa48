/*
 * Continuation for a suspended collectUid call: invokeSuspend stores the value it is resumed with,
 * flags state, and calls collectUid again with this object, which carries state, pending, owner
 * and result across the suspension.
 */
package app.call.handler;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation extends ContinuationImpl {
    public final CallActivity.UidFlow.UidInfoCollector<Object> body;
    /**
     * The sign bit is set by invokeSuspend on every resume; the lower bits keep whatever
     * collectUid stored.
     */
    public int state;
    public CallActivity.UidFlow.UidInfoCollector pending;
    public CallActivity owner;
    public Object result;

    public SuspendContinuation(CallActivity.UidFlow.UidInfoCollector<Object> collector, Continuation<? super SuspendContinuation> continuation) {
        super((Continuation) continuation);
        this.body = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the call as a resumption before re-entering the suspend function.
        this.state |= Integer.MIN_VALUE;
        return body.collectUid(this);
    }
}
