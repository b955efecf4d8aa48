/*
 * Saves the suspended state of ClockOffsetInterceptor.dispatch, chiefly the request start time. On
 * resume, invokeSuspend stores the result, sets the sign bit of state and calls dispatch again
 * with a null chain.
 */
package app.chat4;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ClockOffsetContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public long startTime;
    public final ClockOffsetInterceptor outer;

    public ClockOffsetContinuation(ClockOffsetInterceptor outer, Continuation<? super ClockOffsetContinuation> continuation) {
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
