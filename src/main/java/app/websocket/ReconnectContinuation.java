/*
 * Suspension frame for ReconnectManager.reconnect, holding its state label, the resumed result and
 * the manager read back after the backoff delay.
 */
package app.websocket;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReconnectContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public ReconnectManager manager;
    public final ReconnectManager owner;

    public ReconnectContinuation(ReconnectManager reconnectManager, Continuation<? super ReconnectContinuation> continuation) {
        super((Continuation) continuation);
        this.owner = reconnectManager;
    }

    @Override 
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Null and false suffice because the resume path in reconnect reads neither the cause nor
        // the force flag.
        return this.owner.reconnect(null, this, false);
    }
}
