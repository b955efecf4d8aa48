/*
 * Carries performSync across a suspension: on resumption it keeps the delivered value and
 * re-enters that method with itself.
 */
package app.login.flow;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state for NetworkSyncManager.performSync.
public final class PerformSyncContinuation extends ContinuationImpl {
    public NetworkSyncManager savedManager;
    public Object result;
    public int label;
    public final NetworkSyncManager owner;

    public PerformSyncContinuation(NetworkSyncManager networkSyncManager, Continuation<? super PerformSyncContinuation> continuation) {
        super((Continuation) continuation);
        this.owner = networkSyncManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the top bit of label marks a resumption, so performSync continues from its saved
        // label.
        this.label |= Integer.MIN_VALUE;
        return NetworkSyncManager.performSync(owner, this);
    }
}
