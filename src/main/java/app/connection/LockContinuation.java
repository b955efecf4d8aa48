/*
 * Keeps the state of NetworkWatcher.notifyWaiter while it waits for the mutex: the label, the
 * mutex being locked and the lockIndex. A resume then re-enters notifyWaiter with this same frame.
 */
package app.connection;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.sync.Mutex;

/*
 * Continuation state for NetworkWatcher.notifyWaiter.
 */
public final class LockContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public Mutex mutex;
    /**
     * Saved across the lock suspension. notifyWaiter resumes the pending waiter with this value,
     * and it always sets the value to 0.
     */
    public int lockIndex;
    public final NetworkWatcher watcher;

    public LockContinuation(NetworkWatcher watcher, Continuation<? super LockContinuation> continuation) {
        super((Continuation) continuation);
        this.watcher = watcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this as a resume. notifyWaiter clears the bit and reuses the frame
        // instead of creating a new one.
        this.label |= Integer.MIN_VALUE;
        return NetworkWatcher.notifyWaiter(this.watcher, this);
    }
}
