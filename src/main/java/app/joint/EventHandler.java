/*
 * Contract for a suspendable fetch that turns an EventRequest into a result through the given
 * continuation.
 */
package app.joint;

import app.empty.EventRequest;

import kotlin.coroutines.Continuation;

public interface EventHandler {
    public abstract Object fetch(EventRequest flowtoInvoke, Continuation completion);
}
