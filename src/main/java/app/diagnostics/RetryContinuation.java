/*
 * Continuation that holds key, result and label across a suspension of Bridge.transfer. On resume
 * it stores the result, sets the sign bit of label to mark a resumption, and calls Bridge.transfer
 * again with itself.
 */
package app.diagnostics;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RetryContinuation extends ContinuationImpl {
    public String key;
    public Object result;
    public int label;
    public Bridge bridge;
    public final Bridge source;

    public RetryContinuation(Bridge source, Continuation<? super RetryContinuation> continuation) {
        super((Continuation) continuation);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return Bridge.transfer(this.source, null, this);
    }
}
