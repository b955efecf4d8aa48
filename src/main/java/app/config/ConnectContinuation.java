/*
 * Continuation state for LiveRequestHandler.dispatch; label and result hold the suspension point
 * and the value it resumes with.
 */
package app.config;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ConnectContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final LiveRequestHandler owner;

    public ConnectContinuation(LiveRequestHandler requestHandler, Continuation<? super ConnectContinuation> continuation) {
        super((Continuation) continuation);
        this.owner = requestHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // Setting the sign bit marks a resume: dispatch sees it, clears it and reuses this object
        // instead of wrapping a new one.
        label |= Integer.MIN_VALUE;
        return owner.dispatch(null, this);
    }
}
