/*
 * Holds resume state for ChatListIntentHandler.handle. context keeps the activity across a
 * suspension, result the resumed value, and label the step reached.
 */
package app.intent.handler;

import android.content.Context;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContextAwareContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public Context context;
    public final ChatListIntentHandler owner;

    public ContextAwareContinuation(ChatListIntentHandler owner, Continuation<? super ContextAwareContinuation> continuation) {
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
