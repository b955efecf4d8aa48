/*
 * Saved state for a suspended RequestSender.sendEncrypted call. On resume it stores the result,
 * sets the sign bit of label, and re-enters sendEncrypted with a zero id, a null frame and this
 * object.
 */
package app.request;

import app.model5.RpcFrame;

public final class RetryContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public RpcFrame config;
    public Object result;
    public int label;
    public long requestId;
    public final RequestSender scheduler;

    public RetryContinuation(RequestSender taskScheduler, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.scheduler = taskScheduler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return RequestSender.sendEncrypted(this.scheduler, 0L, null, this);
    }
}
