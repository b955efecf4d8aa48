package app.joint;

import empty.FetchRequest;

import kotlin.coroutines.Continuation;

/**
 * Fetches for a request; the result is delivered through completion.
 */
public interface EventHandler {
    public abstract Object fetch(FetchRequest flowtoInvoke, Continuation completion);
}
