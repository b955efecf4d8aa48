/*
 * Holds resume state for RecoLiveHandler.handleRecoLive. context keeps the activity across a
 * suspension, result the resumed value, and label the step reached.
 */
package app.intent.handler;

import android.content.Context;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContextContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public Context context;
    public final RecoLiveHandler delegate;

    public ContextContinuation(RecoLiveHandler delegate, Continuation<? super ContextContinuation> continuation) {
        super((Continuation) continuation);
        this.delegate = delegate;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // By the Kotlin suspend convention the sign bit marks a resume, so the delegate reuses
        // this object and restores context from it instead of from the null arguments.
        this.label |= Integer.MIN_VALUE;
        return delegate.handleRecoLive(null, null, this);
    }
}
