package app.connection;

/*
 * Continuation state for NetworkWatcher.notifyWaiter.
 */
public final class LockContinuation extends rHG.fg {
    public Object result;
    public int label;
    public r6S.aZ_2 mutex;
    public int lockIndex;
    public final NetworkWatcher watcher;

    public LockContinuation(NetworkWatcher watcher, rEv.aZ_2<? super LockContinuation> continuation) {
        super((rEv.aZ_2) continuation);
        this.watcher = watcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit tells notifyWaiter to reuse this object as a resumption instead of wrapping
        // it in a new one.
        this.label |= Integer.MIN_VALUE;
        return NetworkWatcher.notifyWaiter(this.watcher, this);
    }
}
