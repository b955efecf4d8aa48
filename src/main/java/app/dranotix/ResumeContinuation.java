/*
 * Holds the state of a suspended TagMapStore.fetchConfig call and hands control back to it when
 * resumed.
 */
package app.dranotix;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeContinuation extends ContinuationImpl {
    public int state;
    /**
     * The value or failure this continuation was resumed with, kept for the re-entered call.
     */
    public Object result;
    public final TagMapStore store;

    public ResumeContinuation(TagMapStore tagMapStore, Continuation<? super ResumeContinuation> continuation) {
        super((Continuation) continuation);
        this.store = tagMapStore;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags the continuation as resumed before re-entering the suspending call.
        this.state |= 0x80000000;
        return TagMapStore.fetchConfig(this.store, this);
    }
}
