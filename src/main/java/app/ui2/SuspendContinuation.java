package app.ui2;

import awaiting.ResultAwaiter;

import kotlin.coroutines.Continuation;

import request.RequestContinuation;

public final class SuspendContinuation<T> extends suspending.ContinuationImpl
{
    public int label;
    public Object result;
    public RequestContinuation completion;
    
    public SuspendContinuation(final Continuation continuation) {
        super(continuation);
    }
    
    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // The sign bit marks this state as resumed before it is handed back to awaitResult.
        this.label |= Integer.MIN_VALUE;
        return ResultAwaiter.awaitResult(null, this);
    }
}
