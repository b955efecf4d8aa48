/*
 * Holds resume state for a suspending call: invokeSuspend stores the delivered result, sets the
 * sign bit of label, and re-enters AppUtils2.awaitResult with itself and a null first argument.
 */
package app.ui2;

import app.device.AppUtils2;

import kotlin.coroutines.Continuation;

import java.util.concurrent.Future;

public final class SuspendContinuation<T> extends kotlin.coroutines.jvm.internal.ContinuationImpl
{
    public int label;
    public Object result;
    public Future completion;
    
    public SuspendContinuation(final Continuation continuation) {
        super(continuation);
    }
    
    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return AppUtils2.awaitResult(null, this);
    }
}
