/*
 * Holds the suspended state of IncomingCallHandler.queryRoom between resumptions: the last result,
 * the resume label and the call id saved before the first lookup.
 */
package app.call.incoming;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class IncomingCallContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public String callId;
    public final IncomingCallHandler owner;

    public IncomingCallContinuation(final IncomingCallHandler owner, final Continuation<? super IncomingCallContinuation> continuation) {
        super((Continuation) continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Sets the sign bit so queryRoom recognises this object as its own resumed frame and
        // reuses it rather than wrapping it in a new one.
        this.label |= Integer.MIN_VALUE;
        return this.owner.queryRoom(null, this);
    }
}
