/*
 * Saved frame for a suspended MapLoader.dispatch call. It keeps the callback, the resumed value
 * and the state label. On resume it re-enters dispatch with null arguments, so the frame supplies
 * them.
 */
package app.jsbridge;

import app.callback4.MapCallback;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LookupContinuation extends ContinuationImpl {
    public MapCallback callback;
    public Object result;
    public int label;
    public final MapLoader owner;

    public LookupContinuation(MapLoader owner, Continuation<? super LookupContinuation> completion) {
        super((Continuation) completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.label |= 0x80000000;
        return this.owner.dispatch(null, null, null, this);
    }
}
