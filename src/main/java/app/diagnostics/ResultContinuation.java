/*
 * Holds the resume state for GiftResource.load and re-enters it when a suspended step finishes.
 */
package app.diagnostics;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultContinuation extends ContinuationImpl {
    public Object result;
    public int resultLabel;
    public Object pendingResult;
    public final GiftResource owner;

    public ResultContinuation(GiftResource owner, Continuation<? super ResultContinuation> completion) {
        super((Continuation) completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit is set on every resume before load is re-entered with this continuation and
        // a null second argument; result keeps the resumed value.
        this.resultLabel |= Integer.MIN_VALUE;
        return GiftResource.load(this.owner, null, this);
    }
}
