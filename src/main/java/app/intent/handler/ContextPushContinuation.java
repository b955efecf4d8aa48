package app.intent.handler;

import android.content.Context;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Resume state for ContextIntentPushHandler.handle. context holds the activity saved before
 * the suspending call.
 */
public final class ContextPushContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public Context context;
    public final ContextIntentPushHandler owner;

    public ContextPushContinuation(ContextIntentPushHandler owner, Continuation<? super ContextPushContinuation> continuation) {
        super((Continuation) continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells handle to strip it and reuse this object, restoring context
        // since its parameters are null.
        this.label |= Integer.MIN_VALUE;
        return owner.handle(null, null, false, this);
    }
}
