package app.joint;

import empty.FetchRequest;

/**
 * Fetches for a request; the result is delivered through completion.
 */
public interface EventHandler {
    public abstract Object fetch(FetchRequest flowtoInvoke, rEv.aZ_2 completion);
}
