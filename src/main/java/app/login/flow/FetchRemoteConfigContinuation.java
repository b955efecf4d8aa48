package app.login.flow;

import rEv.aZ_2;

import rHG.fg;

// Suspension state for NetworkSyncManager.fetchRemoteConfig.
public final class FetchRemoteConfigContinuation extends fg {
    public NetworkSyncManager savedManager;
    public Object result;
    public int label;
    public final NetworkSyncManager owner;

    public FetchRemoteConfigContinuation(NetworkSyncManager networkSyncManager, aZ_2<? super FetchRemoteConfigContinuation> continuation) {
        super((aZ_2) continuation);
        this.owner = networkSyncManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this as a resumption; fetchRemoteConfig is re-entered with this same
        // state object.
        this.label |= Integer.MIN_VALUE;
        return NetworkSyncManager.fetchRemoteConfig(owner, this);
    }
}
