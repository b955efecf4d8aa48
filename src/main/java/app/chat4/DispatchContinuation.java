package app.chat4;

import app.model5.RpcFrame;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Holds RequestCompressor.dispatch state across a suspension, including the frame and the current
 * step.
 */
public final class DispatchContinuation extends ContinuationImpl {
    public RpcFrame body;
    public Object result;
    public int state;
    public RequestCompressor source;
    public final RequestCompressor delegate;

    public DispatchContinuation(RequestCompressor delegate, Continuation<? super DispatchContinuation> continuation) {
        super((Continuation) continuation);
        this.delegate = delegate;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume. dispatch is re-entered with a null first argument, so only
        // the fields saved here are available.
        this.state |= Integer.MIN_VALUE;
        return this.delegate.dispatch(null, this);
    }
}
