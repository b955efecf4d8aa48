/*
 * Holds a Runnable together with a boolean deferred flag, both fixed at construction.
 */
package app.bridge5;

public final class DeferredRunnable {
    public final Runnable task;
    public final boolean deferred;

    public DeferredRunnable(Runnable runnable, boolean deferred) {
        this.task = runnable;
        this.deferred = deferred;
    }
}
