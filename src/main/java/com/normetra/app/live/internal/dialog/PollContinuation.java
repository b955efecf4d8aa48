/*
 * Continuation state for the suspending DialogRequestHelper.queryMessageStatus. It stores the
 * resumed result, sets a flag in label, and calls that method again with itself.
 */
package com.normetra.app.live.internal.dialog;

public final class PollContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public final DialogRequestHelper owner;
    public int label;

    public PollContinuation(DialogRequestHelper owner, kotlin.coroutines.Continuation<? super PollContinuation> completion) {
        super((kotlin.coroutines.Continuation) completion);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit turns, for example, label 1 into 0x80000001, marking the call that
        // follows as a resumption; null and 0 fill the other two parameters.
        this.label |= Integer.MIN_VALUE;
        return owner.queryMessageStatus(null, 0L, this);
    }
}
