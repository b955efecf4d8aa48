/*
 * Holds what RequestMetricsInterceptor.dispatch needs after its chain call suspends: the chain,
 * frame, session key, start time and the interceptor itself. invokeSuspend saves the outcome,
 * marks a resume through the sign bit of state and calls dispatch with a null chain.
 */
package app.chat4;

import app.model5.Dispatcher;
import app.model5.RpcFrame;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RequestMetricsContinuation extends ContinuationImpl {
    public Dispatcher.DispatchTarget request;
    public String sessionKey;
    public Object result;
    public RpcFrame requestData;
    public long startTime;
    public int state;
    public RequestMetricsInterceptor owner;
    public final RequestMetricsInterceptor outer;

    public RequestMetricsContinuation(RequestMetricsInterceptor outer, Continuation<? super RequestMetricsContinuation> continuation) {
        super((Continuation) continuation);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.outer.dispatch(null, this);
    }
}
