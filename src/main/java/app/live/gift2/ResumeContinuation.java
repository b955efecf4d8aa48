/*
 * Continuation object for the suspending DetailResponse.fetchDetail. It holds that call's saved
 * values. When resumed, it records the result, sets the sign bit of bitFlags and calls fetchDetail
 * again with itself so the call can continue from there.
 */
package app.live.gift2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeContinuation extends ContinuationImpl {
    public String name;
    public Object result;
    public int bitFlags;
    public DetailResponse target;
    public final DetailResponse source;

    public ResumeContinuation(DetailResponse detailResponse,
                              Continuation<? super ResumeContinuation> continuation) {
        super((Continuation) continuation);
        source = detailResponse;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        this.bitFlags |= Integer.MIN_VALUE;
        return DetailResponse.fetchDetail(source, null, this);
    }
}
