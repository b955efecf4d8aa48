package app.chat4;

import app.model5.RpcFrame;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import org.json.JSONException;

/**
 * Holds RequestLogger.dispatch state across a suspension, including the frame, the text and the current
 * step.
 */
public final class JsonContinuation extends ContinuationImpl {
    public RpcFrame body;
    public String text;
    public int state;
    public Object result;
    public RequestLogger owner;
    public final RequestLogger delegate;

    public JsonContinuation(RequestLogger delegate, Continuation<? super JsonContinuation> continuation) {
        super((Continuation) continuation);
        this.delegate = delegate;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume. dispatch is re-entered with a null first argument and works from
        // the saved fields.
        this.state |= Integer.MIN_VALUE;
        return this.delegate.dispatch(null, this);
    }
}
