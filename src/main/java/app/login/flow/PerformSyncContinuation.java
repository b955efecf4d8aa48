package app.login.flow;

import rEv.aZ_2;

import rHG.fg;

// Suspension state for NetworkSyncManager.performSync.
public final class PerformSyncContinuation extends fg {
    public NetworkSyncManager savedManager;
    public Object result;
    public int label;
    public final NetworkSyncManager owner;

    public PerformSyncContinuation(NetworkSyncManager networkSyncManager, aZ_2<? super PerformSyncContinuation> continuation) {
        super((aZ_2) continuation);
        this.owner = networkSyncManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this as a resumption; performSync is re-entered with this same state
        // object.
        this.label |= Integer.MIN_VALUE;
        return NetworkSyncManager.performSync(owner, this);
    }
}
