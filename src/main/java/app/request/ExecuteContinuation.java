/*
 * Saved state for a suspended RequestSender.dispatch call. On resume it stores the result, sets
 * the sign bit of label to mark a resumption, and re-enters dispatch with a null first argument
 * and this object.
 */
package app.request;

import app.model5.Dispatcher;
import app.model5.RpcFrame;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ExecuteContinuation extends ContinuationImpl {
    public Dispatcher.DispatchTarget kind;
    public RpcFrame config;
    public final RequestSender owner;
    public Object result;
    public int label;
    public RequestSender scheduler;

    public ExecuteContinuation(RequestSender taskScheduler, Continuation completion) {
        super(completion);
        this.owner = taskScheduler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.dispatch(null, this);
    }
}
