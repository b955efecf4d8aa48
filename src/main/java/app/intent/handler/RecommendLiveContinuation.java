/*
 * Holds resume state for RecoGameHandler.handle. context keeps the activity across a suspension,
 * result the resumed value, and label the step reached.
 */
package app.intent.handler;

import android.content.Context;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RecommendLiveContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public Context context;
    public final RecoGameHandler owner;

    public RecommendLiveContinuation(RecoGameHandler owner, Continuation<? super RecommendLiveContinuation> continuation) {
        super((Continuation) continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // By the Kotlin suspend convention the sign bit marks a resume, so the owner reuses this
        // object and restores context from it instead of from the null arguments.
        this.label |= Integer.MIN_VALUE;
        return owner.handle(null, null, false, this);
    }
}
