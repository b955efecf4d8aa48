/*
 * Continuation for CacheStore.load. On resume it records the result, sets the sign bit of label so
 * load reuses this object, and re-enters load with its owner and null for the two middle
 * arguments.
 */
package app.chat.msg;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OwnerContinuation extends ContinuationImpl {
    public int label;
    public final CacheStore owner;
    public Object result;

    public OwnerContinuation(CacheStore store, Continuation<? super OwnerContinuation> continuation) {
        super((Continuation) continuation);
        this.owner = store;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return CacheStore.load(this.owner, null, null, this);
    }
}
