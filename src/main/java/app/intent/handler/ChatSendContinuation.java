/*
 * Holds resume state for GameCenterIntentHandler.handle. result keeps the value the coroutine
 * resumed with, and state keeps the step label between suspensions.
 */
package app.intent.handler;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ChatSendContinuation extends ContinuationImpl {
    public int state;
    public Object result;
    public final GameCenterIntentHandler owner;

    public ChatSendContinuation(GameCenterIntentHandler owner, Continuation<? super ChatSendContinuation> continuation) {
        super((Continuation) continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // By the Kotlin suspend convention the sign bit marks a resume, telling the owner to reuse
        // this object and read its saved state rather than the null arguments.
        this.state |= Integer.MIN_VALUE;
        return owner.handle(null, null, false, this);
    }
}
