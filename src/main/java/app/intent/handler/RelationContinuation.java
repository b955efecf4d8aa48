/*
 * Holds resume state for RecoGameHandler.handleRecoGame. result keeps the resumed value, and state
 * keeps the step label between suspensions.
 */
package app.intent.handler;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RelationContinuation extends ContinuationImpl {
    public int state;
    public Object result;
    public final RecoGameHandler owner;

    public RelationContinuation(RecoGameHandler owner, Continuation<? super RelationContinuation> continuation) {
        super((Continuation) continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // By the Kotlin suspend convention the sign bit marks a resume, so the owner reuses this
        // object instead of the null arguments.
        this.state |= Integer.MIN_VALUE;
        return owner.handleRecoGame(null, null, this);
    }
}
