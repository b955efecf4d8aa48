/*
 * Holds resume state for GameCenterIntentHandler.handleGameCenter. result keeps the value the
 * coroutine resumed with, and state keeps the step label between suspensions.
 */
package app.intent.handler;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ChatContinuation extends ContinuationImpl {
    public int state;
    public Object result;
    public final GameCenterIntentHandler owner;

    public ChatContinuation(GameCenterIntentHandler owner, Continuation<? super ChatContinuation> continuation) {
        super((Continuation) continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // By the Kotlin suspend convention the sign bit marks a resume, telling the owner to reuse
        // this object and read its saved state rather than the null arguments.
        this.state |= Integer.MIN_VALUE;
        return owner.handleGameCenter(null, null, this);
    }
}
